package unnamed;


import cn.zhui.client2398887.R;
final class LocationToggleTask implements Runnable {

    private LocationToggleListener toggleListener;

    LocationToggleTask(LocationToggleListener locationToggleListener) {
        this.toggleListener = locationToggleListener;
    }

    public final void run() {
        // Flips the flag first; the branches below follow the new value.
        toggleListener.mapView.setLocating(toggleListener.mapView, !toggleListener.mapView.isLocating(toggleListener.mapView));
        if (toggleListener.mapView.isLocating(toggleListener.mapView)) {
            // Starts the client only when it is not already running, then configures it and asks
            // for a fix.
            if (!toggleListener.mapView.getLocationClient(toggleListener.mapView).isStarted()) toggleListener.mapView.getLocationClient(toggleListener.mapView).start();
            toggleListener.mapView.configureLocation(toggleListener.mapView);
            toggleListener.mapView.getLocationClient(toggleListener.mapView).requestLocation();
            toggleListener.mapView.getLocationOverlay(toggleListener.mapView).enableCompass();
            toggleListener.mapView.getLocationButton(toggleListener.mapView).setBackgroundResource(R.drawable.locate_on);
        } else {
            // Stops the client only when running and switches the compass off with it.
            if (toggleListener.mapView.getLocationClient(toggleListener.mapView).isStarted()) toggleListener.mapView.getLocationClient(toggleListener.mapView).stop();
            toggleListener.mapView.getLocationOverlay(toggleListener.mapView).disableCompass();
            toggleListener.mapView.getLocationButton(toggleListener.mapView).setBackgroundResource(R.drawable.locate_off);
        }
    }
}
