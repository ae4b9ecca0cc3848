/*
 * Brings up the native meeting layer when the Android service is created and exposes an empty
 * binder to clients. On first creation it points the monitor helpers at the static activity
 * context and ensures a .nomedia file exists in the log folder. It then starts the JNI layer,
 * passes app and device details to it, and only after that initializes the application and pushes
 * localized strings. The native library is loaded once, when the class loads. setContext must run
 * before onCreate, because almost every step reads the static activity.
 */
package com.valrivio.fuzemeeting.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.SharedPreferencesHelper;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.ContactsMonitor;
import com.valrivio.fuzemeeting.applayer.Frame;
import com.valrivio.fuzemeeting.applayer.NetworkMonitor;
import com.valrivio.fuzemeeting.applayer.OrientationMonitor;
import com.valrivio.fuzemeeting.applayer.Phone;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.jni.misc.IDeviceInformation;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;
import com.valrivio.fuzemeeting.views.FuzeSurfaceView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

public class FuzeMeetingService extends Service 
{
	private static final String TAG = FuzeMeetingService.class.getName();
	private final IBinder _binder = new FuzeMeetingBinder();
	private AppLayer _appLayer;	
	/**
	 * This is shared by all instances and read throughout initialization, for density, the monitor
	 * contexts, the cache directory, the assets and the phone check. It must be set through
	 * setContext before the service is created.
	 */
	static Activity mActivityContext;

	static
	{		
		try
		{
			// If loading fails, the error goes through FuzeLogger, which writes nothing unless
			// AppLayer is already initialized.
			System.loadLibrary( "FuzeJni" );
		}
		catch( UnsatisfiedLinkError er )
		{
			FuzeLogger.error( Log.getStackTraceString( er ) );
		}
	}
	
	public static void setContext(Activity context){
		mActivityContext = context;		
	}

	/**
	 * The binder has no members, so a bound client receives only a token and reaches the service's
	 * features through other static or singleton paths.
	 */
	public class FuzeMeetingBinder extends Binder 
	{
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		return _binder;
	}

	@Override
	public void onCreate() 
	{
		super.onCreate();

		// Preferences receive the application context before initAppLayer runs, so any preference
		// access during initialization has a context.
		SharedPreferencesHelper.setContext(getApplicationContext());

		initAppLayer();
	}	

	private void initAppLayer() 
	{
		// The null check makes the whole sequence run once per service instance; later calls do
		// nothing.
		if ( null == _appLayer )
		{		    		    
			float density = FuzeSurfaceView.getDensity( mActivityContext );

			/* Set Context */
			NetworkMonitor.setContext( mActivityContext );
			OrientationMonitor.setContext( mActivityContext );
			Phone.setContext( mActivityContext );
			Frame.setContext( mActivityContext );
			ContactsMonitor.setActivity( mActivityContext );			

			/* Create .nomedia file to hide files from Gallery & other apps */
			try
            {
				// getLogsPath creates the folder before returning, so the file's parent normally
				// exists. The file is created empty and only when it is missing.
				File file = new File(FuzeMeetingService.getLogsPath() + "/.nomedia");
				if (!file.exists()) {
					FileOutputStream outStream = new FileOutputStream(file);
					outStream.close();
				}
            }
			catch (FileNotFoundException e)
			{
				FuzeLogger.error(Log.getStackTraceString(e));
			}
			catch (IOException e)
			{
				FuzeLogger.error(Log.getStackTraceString(e));
			}

			_appLayer = AppLayer.getInstance();			

			// Gets the full system path where application private data is stored.
			String packagePath = "/data/data/com.valrivio.fuzemeeting";
			PackageManager packManager = getPackageManager();
			String packageName = getApplicationContext().getPackageName();
			List<ApplicationInfo> apps = packManager.getInstalledApplications( 0 );
			for ( ApplicationInfo app : apps )
			{
				// A compareTo result of zero means the two names are equal, so the matching
				// entry's data directory replaces the default.
				if ( app.packageName.compareTo( packageName ) == 0 )
					packagePath = app.dataDir;
			}
			
			// The order matters: the JNI layer starts first, initAppInfo and initDeviceInfo then
			// hand it their data, and fuzeapp_initializeApplication runs only after both.
			_appLayer.initJni( mActivityContext, density, getLogsPath(), packagePath);

			initAppInfo();

			initDeviceInfo();

			_appLayer.fuzeapp_initializeApplication();

			/* Give app the localized strings it needs */
			Application app = new Application();
			// Each call pairs a translated resource string with the numeric enum value that native
			// code uses to look that string up.
			app.pushLocalizedString( getString( R.string.lkid_localizedstringmessagesenttoallpresenters ), IApplication.LocalizedString.LocalizedStringMessageSentToAllPresenters.swigValue() );	
			app.pushLocalizedString( getString( R.string.lkid_podcontrollabelchat ), IApplication.LocalizedString.PodControlLabelChat.swigValue() );				
			app.pushLocalizedString( getString( R.string.lkid_podcontrollabelpromote ), IApplication.LocalizedString.PodControlLabelPromote.swigValue() );				
			app.pushLocalizedString( getString( R.string.lkid_podcontrollabeldemote ), IApplication.LocalizedString.PodControlLabelDemote.swigValue() );				
			app.pushLocalizedString( getString( R.string.lkid_podcontrollabelmute ), IApplication.LocalizedString.PodControlLabelMute.swigValue() );				
			app.pushLocalizedString( getString( R.string.lkid_podcontrollabelunmute ), IApplication.LocalizedString.PodControlLabelUnmute.swigValue() );			
			app.pushLocalizedString( getString( R.string.lkid_podcontrollabelswitch ), IApplication.LocalizedString.PodControlLabelSwitch.swigValue() );		
			app.pushLocalizedString( getString( R.string.lkid_swipe_down_to_exit_car_mode ), IApplication.LocalizedString.CarModeLabelSwipeDown.swigValue() );
			app.pushLocalizedString( getString( R.string.lkid_tap_to_connect_to_audio ), IApplication.LocalizedString.CarModeAudioTapToConnectToAudio.swigValue() );
			app.pushLocalizedString( getString( R.string.lkid_tap_to_mute ), IApplication.LocalizedString.CarModeAudioTapToMute.swigValue() );
			app.pushLocalizedString( getString( R.string.lkid_tap_to_un_mute ), IApplication.LocalizedString.CarModeAudioTapToUnMute.swigValue() );

			/* Get device contacts */
			ContactsMonitor contactsMonitor = new ContactsMonitor();
			contactsMonitor.loadContacts();
		}
	}

	/**
	 * The mkdir result is ignored. mkdir creates only the last path segment and leaves an existing
	 * folder alone, so calling this repeatedly is harmless.
	 */
	public static String getLogsPath() 
	{
		String logPath = android.os.Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/FuzeLogs";
		File path = new File(logPath);
		path.mkdir();
		return logPath;
	}	

	private void initAppInfo() 
	{
		PackageInfo pInfo = null;
		String appVerMinor = "TODO";
		String appVerRevision = "TODO";
		String appCapabilities = "CAPABILITIES";
		String productType = "TODO";

		String logsPath = FuzeMeetingService.getLogsPath();

		try 
		{
			// If the package is not found, pInfo stays null and the error is only logged.
			pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			FuzeLogger.error(Log.getStackTraceString(e));
		}

		String destPath = "";
		String inFileName = "cacert.pem.mp3";
		// The certificate asset is copied only when this cache file is absent; later runs reuse
		// the existing copy.
		destPath = mActivityContext.getCacheDir().getAbsolutePath() +
				"/cacert1.pem";

		FuzeLogger.info("Install cert store path: " + destPath);
		if (!(new File(destPath)).exists()) 
		{
			try 
			{
				InputStream is = mActivityContext.getAssets().open(inFileName);
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);

				File fileDest = new File(destPath);
				fileDest.createNewFile();
				OutputStream out = new FileOutputStream(fileDest);

				String str = br.readLine();
				while (str != null) 
				{
					// Every line is written with CRLF endings whatever the source used. For
					// example, a line "abc" becomes the five bytes "abc\r\n".
					out.write((str + "\r\n").getBytes());
					FuzeLogger.info("cacert.pem: " + str);
					str = br.readLine();
				}
				out.close();
			} 
			catch (IOException e) 
			{
				FuzeLogger.error("Cert store install failed! " + e.toString());
				FuzeLogger.error(Log.getStackTraceString(e));
			}
		} 
		else 
		{
			FuzeLogger.info("Cert store was found. Do not need to copy again. " + destPath);
		}

		this._appLayer.initAppInfo( pInfo.versionName,
				Integer.valueOf(pInfo.versionCode).toString(), 
				appVerMinor,
				appVerRevision,
				pInfo.packageName,
				appCapabilities, 
				productType,
				logsPath, 
				destPath );
	}

	private void initDeviceInfo() 
	{
		TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		String userAgent = System.getProperty("http.agent");
		String macAddress = Utils.getMacAddress( getApplicationContext() );
		String deviceSoftwareVersion = manager.getDeviceSoftwareVersion();
		String securityUUID = Utils.getUniqueDeviceIdentifier(getApplicationContext());

		String osName = "Android";
		String oem = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		String sdkVersion = android.os.Build.VERSION.RELEASE;
		String hwTypeId = android.os.Build.VERSION.INCREMENTAL;
		// A null software version becomes an empty string, and platformVersion below reuses the
		// same value.
		String serialNumber = deviceSoftwareVersion == null ? "" : deviceSoftwareVersion;
		String udid = securityUUID;
		String auxChannelId = osName;
		String platform = android.os.Build.BRAND;
		String appName = android.os.Build.PRODUCT;
		String platformVersion = serialNumber;
		// A null MAC address is likewise replaced by an empty string before it is passed to native
		// code.
		String macId = macAddress == null ? "" : macAddress;
		String userAgentName = userAgent;
		// The phone or tablet choice comes from isPhone's screen-diagonal check and is passed as
		// the enum's numeric value.
		IDeviceInformation.DeviceType deviceType = isPhone(mActivityContext) ? IDeviceInformation.DeviceType.DeviceTypePhone : IDeviceInformation.DeviceType.DeviceTypeTablet;
		_appLayer.initDeviceInfo( osName, oem, model, sdkVersion, hwTypeId, serialNumber, udid, auxChannelId, platform, appName, platformVersion, macId, userAgentName, deviceType.swigValue() );
	}	

	public static boolean isPhone(Activity context) 
	{
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// An int divided by a float gives float division, so each side is converted to inches
		// before it is squared.
		double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		double screenInches = Math.sqrt(x+y);
		// The diagonal decides the type. For example, 1080x1920 at 480 dpi gives 2.25 and 4
		// inches, so the diagonal is the square root of 21.06, about 4.59, and the device is a
		// phone. A screen of 1600x2560 at 320 dpi gives 5 and 8 inches, about 9.43, so it is a
		// tablet.
		boolean isPhone = screenInches < 6 ;
		FuzeLogger.info("isPhone = " + Boolean.toString( isPhone ) + " screenInches = " + Double.toString( screenInches ));
		return isPhone;
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}

	/* Check to see if there is a network connection and return true if there is */
	public boolean isNetworkAvailable() {
		FuzeLogger.debug("isNetworkAvailable()");
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// test for connection
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Either Wi-Fi or mobile is enough, and a connection still in the CONNECTING state already
		// counts as available.
		if ((wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTED
				|| wifiInfo.getState() == NetworkInfo.State.CONNECTING))
				|| (mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED
				|| mobileInfo.getState() == NetworkInfo.State.CONNECTING))) {
			return true;
		} else {
			return false;
		}
	}

}
