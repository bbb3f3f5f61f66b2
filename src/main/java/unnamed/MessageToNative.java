/*
 * An immutable value holding an ad id, a command name and optional JSON parameters, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

import org.json.JSONObject;

public final class MessageToNative {

    public final String adId;

    public final String command;

    public final JSONObject params;

    public MessageToNative(JSONObject params, String adId, String command) {
        this.adId = adId;
        this.command = command;
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MessageToNative) {
            MessageToNative messageToNative = (MessageToNative) obj;
            // adId and command are compared with String.equals, so a null adId on this object
            // throws NullPointerException; params go through ObjectUtil.areEqual.
            if (this.adId.equals(messageToNative.adId) && this.command.equals(messageToNative.command) && ObjectUtil.areEqual(this.params, messageToNative.params)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds adId and command with the multiplier 31; a null params adds 0, so two messages
        // with null params hash alike when adId and command match.
        int hash = Exceptions.addHash(this.adId.hashCode() * 31, 31, this.command);
        return hash + (this.params == null ? 0 : this.params.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtil.concat("MessageToNative(adId=", this.adId, ", command=", this.command, ", params=");
        builder.append(this.params);
        builder.append(")");
        return builder.toString();
    }
}
