// Stand-in for a navigation SDK internal (app.navigation.location): the dead-reckoning source. There is no inertial
// sensor fusion here, so it passes fixes on as they come, like the default source, and keeps the route it is given.
package app.navigation.location;

import com.tencent.map.ama.data.route.Route;

class DeadReckoningLocationSource extends DefaultLocationSource {
    private Route route;

    @Override
    public void setRoute(Route path) {
        this.route = path;
    }
}
