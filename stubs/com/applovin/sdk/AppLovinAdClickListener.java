// Stand-in for the AppLovin SDK's AppLovinAdClickListener: only its type is used here.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
