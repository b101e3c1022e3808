/*
 * Reports the state of the Baidu map SDK through the application instance. Both callbacks log the
 * error code. The network callback always shows the map key error toast, while the permission
 * callback shows it only for non-zero codes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener
  implements MKGeneralListener
{
  @Override
  public final void onGetNetworkState(int error)
  {
    ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is " + error);
    // The toast appears for any network code, including 0, and mapPermissionGranted is left
    // unchanged here.
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onGetPermissionState(int error)
  {
    ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is " + error);
    // Code 0 is a granted key and is only logged; any other code raises the toast and clears
    // mapPermissionGranted.
    if (error != 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
      MyApplication.instance.mapPermissionGranted = false;
    }
  }
}
