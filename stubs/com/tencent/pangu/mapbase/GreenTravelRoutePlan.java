// Stand-in for the Tencent navigation SDK native engine (com.tencent.pangu.mapbase): a walking/cycling route plan handed to the native engine.
package com.tencent.pangu.mapbase;

public class GreenTravelRoutePlan {
}
