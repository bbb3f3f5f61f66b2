// Stand-in for the Play billing client's obfuscated client class com.android.billingclient.api.a: only its type is used.
package com.android.billingclient.api;

public class a {
}
