// Plain stand-in for the Audience Network SDK (no ad service can be had here): why an ad failed.
package com.facebook.ads;

public class AdError {
}
