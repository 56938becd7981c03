// Stand-in for the ad service's request: ads are not rebuilt here, nothing is requested.
package com.google.ads;

public class AdRequest {
}
