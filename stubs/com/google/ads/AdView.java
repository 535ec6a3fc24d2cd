/*
 * Stand-in for the ad SDK's banner view, which is an ad service and is not rebuilt here.
 * DrawingStepActivity only declares and clears a field of this type, so the class is empty.
 */
package com.google.ads;

public class AdView {
}
