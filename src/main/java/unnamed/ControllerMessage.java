/*
 * Holds one command addressed to an ad, with its JSON params and a message id drawn from a random
 * UUID when the object is built. equals compares the id, ad id, command and the params' serialized
 * text, so two messages built separately from the same values never compare equal. toString leaves
 * the id out.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONObject;

public final class ControllerMessage {
    public final String adId;
    public final String command;
    public final JSONObject params;
    public final String messageId;

    public ControllerMessage(JSONObject params, String adId, String command) {
        this.adId = adId;
        this.command = command;
        this.params = params;
        this.messageId = UUID.randomUUID().toString();
    }

    @Override
    public final boolean equals(Object other) {
        ControllerMessage message;
        if (other instanceof ControllerMessage) {
            message = (ControllerMessage) other;
        } else {
            message = null;
        }

        // A null or non-ControllerMessage argument becomes null above and yields false here before
        // any field is read.
        return message != null && (this == message
                || ObjectUtil.areEqual(this.messageId, message.messageId)
                && ObjectUtil.areEqual(this.adId, message.adId)
                && this.command.equals(message.command)
                && ObjectUtil.areEqual(this.params.toString(), message.params.toString()));
    }

    @Override
    public final String toString() {
        return "MessageToController(adId=" + this.adId + ", command=" + this.command + ", params=" + this.params + ")";
    }
}
