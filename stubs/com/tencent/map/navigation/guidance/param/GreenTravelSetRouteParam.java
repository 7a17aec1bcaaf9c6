// Stand-in for the Tencent navigation SDK native engine (com.tencent.map.navigation.guidance.param): options for setting a walking route.
package com.tencent.map.navigation.guidance.param;

public class GreenTravelSetRouteParam {
}
