/*
 * Creates a WebViewBridge from the stored config, scope and dispatcher plus the given host and
 * context, registers it on the host, and returns it.
 */
package unnamed

class WebViewBridgeInvoker(
    val config: BridgeConfig,
    val scope: BridgeScope,
    val dispatcher: BridgeDispatcher
) {

    /**
     * The host must also be a BridgeRegistrar, or the cast throws.
     */
    suspend fun invokeBridge(host: WebViewHost, bridgeContext: BridgeContext): WebViewBridge {
        val bridge = WebViewBridge(config, host, bridgeContext, scope, dispatcher)
        // exposes the bridge to the page under the "webviewbridge" name
        (host as BridgeRegistrar).register(bridge, "webviewbridge")
        return bridge
    }
}
