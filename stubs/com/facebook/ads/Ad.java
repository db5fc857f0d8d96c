// Plain stand-in for the Audience Network SDK (no ad service can be had here): an ad.
package com.facebook.ads;

public interface Ad {
}
