/*
 * Holds a pair of route ids as a value object: the route currently being followed and one
 * recommended route. Equality and the hash both compare the two fields, and a null field is equal
 * only to null.
 */
package com.tencent.map.navigation.guidance.data;

public class RecommendRouteInfo {

    public String currentRouteid; //当前走的routeid
    public String recommendRouteid; //其中一条推荐routeid

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecommendRouteInfo that = (RecommendRouteInfo) o;
        if (currentRouteid != null ? !currentRouteid.equals(that.currentRouteid) : that.currentRouteid != null)
            return false;
        return recommendRouteid != null ? recommendRouteid.equals(that.recommendRouteid) : that.recommendRouteid == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes as 0, so an object with both ids null hashes to 0 and equals any other
        // such object.
        int result = currentRouteid != null ? currentRouteid.hashCode() : 0;
        result = 31 * result + (recommendRouteid != null ? recommendRouteid.hashCode() : 0);
        return result;
    }
}
