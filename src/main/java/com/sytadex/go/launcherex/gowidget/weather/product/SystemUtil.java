package com.sytadex.go.launcherex.gowidget.weather.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sytadex.go.weatherex.framework.billing.Util;

import java.io.DataOutputStream;

public class SystemUtil {

	/**
	 * 执行Root命令
	 *
	 * @param command
	 *            命令字串
	 * @return true 命令执行成功 ; false 命令执行失败
	 */
	public static boolean runRootCommand(String command) {
		Process process = null;
		DataOutputStream os = null;
		try {
			// The command runs inside a root shell started by "su"; the trailing "exit" line ends
			// that shell so waitFor() can return.
			process = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(command + "\n");
			os.writeBytes("exit\n");
			os.flush();

			// This will wait until the user grants or denies rights for the
			// above "su" command
			process.waitFor();

			// True only means the shell finished without throwing; the command's own exit status
			// is not checked.
			return true;

		} catch (Exception e) {
			Log.d("*** DEBUG ***", "Unexpected error - Here is what I know: " + e.getMessage());
			return false;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				process.destroy();
			} catch (Exception e) {
			}
		}
	}

	public static String getDeviceId(Context context) throws Exception {
		String idDevice;

		idDevice = Util.getVirtualIMEI(context);

		// A null or empty IMEI is reported by throwing, never returned.
		if (TextUtils.isEmpty(idDevice)) {
			throw new Exception("获取不到设备IMEI");
		}

		return idDevice;
	}

}
