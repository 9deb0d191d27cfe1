/*
 * Binds Java methods to functions in two native libraries loaded through JNA, the main VisionAPI
 * library and the MvxApiHlp helper, and exposes them through VAPIInterface. Each wrapper follows
 * one pattern: resolve the native entry by passing a key through Utils.getMethods(), pack the
 * arguments into an Object array in native order, invoke with the expected return type, then turn
 * output buffers into Java values. startUp stores the device handle in deviceID, which most later
 * calls pass as their first argument, and destroy unloads both libraries, so it comes last. Fields
 * such as proxy, boolRet, intRet and errorString are overwritten by the calls, so one instance
 * carries state from one call to the next.
 */
package br.com.calretor.api.impl;

import br.com.calretor.api.DeviceParameters;
import br.com.calretor.api.Devices;
import br.com.calretor.api.ImagesStruct;
import br.com.calretor.api.LogFont;
import br.com.calretor.api.Parameter;
import br.com.calretor.api.VAPIInterface;
import br.com.calretor.api.win32.W32API;

import com.sun.jna.Function;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;

/**
 * One instance serves one device session: deviceID and the result fields below belong to the
 * instance, and both library handles are obtained when it is created.
 */
public class VisionAPIImpl implements VAPIInterface {
	/**
	 * Device handle passed first to most native calls; it stays 0 until startUp stores the value
	 * the native StartUp returns.
	 */
	public int deviceID = 0;
	/**
	 * Prefix printed before each method name when debugMode is on.
	 */
	private String java_debug_string = "***JAVA VISION API DEBUG**** ->  ";
	private boolean debugMode = false;
	private static final String API = "VisionAPI";
	private static final String HLP = "MvxApiHlp";
	/**
	 * NativeLibrary.getInstance looks both names up when the instance is created and throws
	 * UnsatisfiedLinkError if one cannot be found, so construction fails unless both libraries
	 * load.
	 */
	private NativeLibrary dll = NativeLibrary.getInstance(API);
	private NativeLibrary dllHelper = NativeLibrary.getInstance(HLP);
	/**
	 * Results of the most recent native call; each wrapper that stores its result overwrites them,
	 * so they reflect only the last such call.
	 */
	private boolean boolRet;
	private int intRet;
	private int errorCod;
	/**
	 * Last error text: set by getErrorString and by both setDeviceParameters paths when they fail,
	 * and returned by getErrorString even when that call does not refresh it.
	 */
	private String errorString = "";
	/**
	 * Native function resolved most recently; every wrapper reassigns it before invoking, so no
	 * call reuses another call's entry.
	 */
	private Function proxy;

	/**
	 * Debug output stays off unless the other constructor or setDebugMode turns it on.
	 */
	public VisionAPIImpl() {
	}

	/**
	 * Turns on console tracing of each native call from the moment the object is built.
	 */
	public VisionAPIImpl(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}	

	/**
	 * Reads the API version into a 256-byte buffer with a limit of 250 bytes. Unlike most wrappers
	 * here, success is an int result of 0 rather than a true Boolean; any other result gives an
	 * empty string.
	 */
	public String getVersion() {
		if (debugMode)
			System.out.println(java_debug_string + "vApiGetVersion()");

		proxy = dll.getFunction(Utils.getMethods().get("VApiGetVersion"));
		byte[] result = new byte[256];
		int maxLen = 250;
		String strVer = "";

		Object[] par = { result, maxLen };
		intRet = (Integer) proxy.invoke(Integer.class, par);
		if (intRet == 0)
			strVer = Utils.byteToString(result);

		return strVer;
	}

	/**
	 * Passes engineSelector through and returns the native int result unchanged, also kept in
	 * intRet.
	 */
	public int setDeviceEngine(int engineSelector) {
		if (debugMode)
			System.out.println(java_debug_string + "vApiSetDeviceEngine");

		proxy = dll.getFunction(Utils.getMethods().get("VApiSetDeviceEngine"));

		Object[] par = { engineSelector };
		intRet = (Integer) proxy.invoke(Integer.class, par);

		return intRet;
	}

	/**
	 * Returns the native last-error code, cached in errorCod, which getErrorString checks to
	 * decide whether to fetch text.
	 */
	public int getError() {
		if (debugMode)
			System.out.println(java_debug_string + "vApiGetError");
		proxy = dll.getFunction(Utils.getMethods().get("VApiGetError"));

		errorCod = (Integer) proxy.invoke(Integer.class, new Object[0]);

		return errorCod;
	}

	/**
	 * Reads the current error code first and asks for its text only when the code is nonzero. With
	 * code 0, or when the text lookup does not return 0, it returns errorString as it stands,
	 * which may be text left by an earlier call or the initial empty string.
	 */
	public String getErrorString() {
		if (debugMode)
			System.out.println(java_debug_string + "vApiGetErrorString");

		byte[] result = new byte[ERROR_MIN_STR_LEN];
		int maxlen = 250;

		errorCod = getError();
		proxy = dll.getFunction(Utils.getMethods().get("VApiGetErrorString"));
		if (errorCod != 0) {
			Object[] par = { errorCod, result, maxlen };
			intRet = (Integer) proxy.invoke(Integer.class, par);
			if (intRet == 0)
				errorString = Utils.byteToString(result);
		}
		return errorString;
	}

	/**
	 * Library-wide query with no deviceID. A true result means the buffer was filled and is
	 * converted; false gives an empty string.
	 */
	public String getApiRelease() {
		if (debugMode)
			System.out.println(java_debug_string + "getApiRelease");
		proxy = dll.getFunction(Utils.getMethods().get("GetApiRelease"));

		byte[] result = new byte[256];
		byte maxLen = (byte) 250;
		String strVer = "";

		Object[] par = { result, maxLen };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strVer = Utils.byteToString(result);

		return strVer;
	}

	/**
	 * Same buffer handling as getApiRelease, for the driver release text.
	 */
	public String getDriverRelease() {
		if (debugMode)
			System.out.println(java_debug_string + "getDriverRelease");
		proxy = dll.getFunction(Utils.getMethods().get("GetDriverRelease"));

		byte[] result = new byte[256];
		byte maxLen = (byte) 250;
		String strVer = "";

		Object[] par = { result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strVer = Utils.byteToString(result);

		return strVer;
	}

	/**
	 * Same handling as getApiRelease but scoped to the device in deviceID, passed before the
	 * buffer.
	 */
	public String getFwVersion() {
		if (debugMode)
			System.out.println(java_debug_string + "getFwVersion");
		proxy = dll.getFunction(Utils.getMethods().get("GetFwVersion"));

		byte[] result = new byte[256];
		byte maxLen = (byte) 250;
		String strVer = "";

		Object[] par = { deviceID, result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strVer = Utils.byteToString(result);

		return strVer;
	}

	/**
	 * The serial buffer is 15 bytes and the limit passed equals the buffer size, so the native
	 * side may fill all of it.
	 */
	public String getSerialNumber() {
		if (debugMode)
			System.out.println(java_debug_string + "getSerialNumber");
		proxy = dll.getFunction(Utils.getMethods().get("GetSerialNumber"));

		byte[] result = new byte[15];
		byte maxLen = 15;
		String strRet = "";

		Object[] par = { deviceID, result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strRet = Utils.byteToString(result);

		return strRet;
	}

	/**
	 * Only the 256-byte result buffer is converted; the 512-byte array passed third reaches the
	 * native call but its contents are not read back here.
	 */
	public String readCryptedIDCard() {
		if (debugMode)
			System.out.println(java_debug_string + "readCryptedIDCard");
		proxy = dll.getFunction(Utils.getMethods().get("ReadCryptedIDCard"));

		byte[] result = new byte[256];
		byte[] pLen = new byte[512];
		String strRet = "";

		Object[] par = { deviceID, result, pLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strRet = Utils.byteToString(result);

		return strRet;
	}

	/**
	 * pLen[0] sets both the buffer size and the length passed to the helper library's entry, and
	 * devices is passed through to the native side. A negative pLen[0] throws
	 * NegativeArraySizeException, and a null or empty pLen throws too, all before any native call.
	 */
	public String getIDCardDescription(int[] pLen, Devices[] devices) {
		if (debugMode)
			System.out.println(java_debug_string + "getIDCardDescription");
		proxy = dllHelper.getFunction(Utils.getMethods().get(
				"GetIDCardDescHelp"));

		byte[] result = new byte[pLen[0]];
		String strRet = "";

		Object[] par = { deviceID, result, pLen[0], devices };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strRet = Utils.byteToString(result);

		return strRet;
	}

	/**
	 * Allocates len zeroed bytes and passes them with len; nothing is read back and only the
	 * success flag is returned. A negative len throws NegativeArraySizeException.
	 */
	public boolean upGradeIDCard(int len) {
		if (debugMode)
			System.out.println(java_debug_string + "upGradeIDCard");
		proxy = dll.getFunction(Utils.getMethods().get("UpgradeIDCard"));

		byte[] pIDCardUpgrade = new byte[len];

		Object[] par = { deviceID, pIDCardUpgrade, len };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * The buffer type depends on the feature: the three serial-number features get byte buffers of
	 * 15, 15 and 250 bytes returned as strings, and every other feature gets an int[4] returned as
	 * the array itself. The success flag goes into boolRet but is not checked, so after a failure
	 * the caller still gets the buffer, for example an int[4] of zeros if nothing was written.
	 */
	public Object getDeviceFeature(int deviceFeature) {
		if (debugMode)
			System.out.println(java_debug_string + "getDeviceFeature");

		proxy = dll.getFunction(Utils.getMethods().get("GetDeviceFeature"));

		Object result;
		Object[] par;

		switch (deviceFeature) {
		case DEVICE_FEATURE_SN:
			result = new byte[15];
			par = new Object[] { deviceID, deviceFeature, result, 15 };
			break;
		case DEVICE_FEATURE_SN_IDCARD:
			result = new byte[15];
			par = new Object[] { deviceID, deviceFeature, result, 15 };
			break;
		case DEVICE_FEATURE_SN_EXTERNAL_IDCARD:
			result = new byte[250];
			par = new Object[] { deviceID, deviceFeature, result, 250 };
			break;
		default:
			result = new int[4];
			par = new Object[] { deviceID, deviceFeature, result, 4 };
		}

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		// Separates the two buffer kinds chosen in the switch: byte buffers become strings and the
		// int array is returned as is, so callers must cast according to the feature they asked
		// for.
		if (result instanceof byte[])
			return Utils.byteToString((byte[]) result);

		return result;
	}

	/**
	 * Returns 0 both when the native call fails and when the USB error code is 0; result[0] is
	 * read only after a true return.
	 */
	public int getUsbError() {
		if (debugMode)
			System.out.println(java_debug_string + "getUsbError");
		proxy = dll.getFunction(Utils.getMethods().get("GetUsbError"));

		int[] result = new int[1];
		int intError = 0;

		Object[] par = { deviceID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			intError = result[0];

		return intError;
	}

	/**
	 * USB error text is read into a 200-byte buffer; an empty string means the call failed.
	 */
	public String getUsbErrorString() {
		if (debugMode)
			System.out.println(java_debug_string + "getUsbErrorString");
		proxy = dll.getFunction(Utils.getMethods().get("GetUsbErrorString"));

		byte[] result = new byte[200];
		byte maxLen = (byte) 200;
		String strError = "";

		Object[] par = { deviceID, result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			strError = Utils.byteToString(result);

		return strError;
	}

	/**
	 * Same pattern as getUsbError for the device error code; a failure and a code of 0 both yield
	 * 0.
	 */
	public int getDeviceError() {
		if (debugMode)
			System.out.println(java_debug_string + "getDeviceError");
		proxy = dll.getFunction(Utils.getMethods().get("GetDeviceError"));

		int[] result = new int[1];
		int intError = 0;

		Object[] par = { deviceID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			intError = result[0];

		return intError;
	}

	/**
	 * Device error text goes into a 200-byte buffer; an empty string on failure.
	 */
	public String getDeviceErrorString() {
		if (debugMode)
			System.out.println(java_debug_string + "getDeviceErrorString");
		proxy = dll.getFunction(Utils.getMethods().get("GetDeviceErrorString"));

		byte[] result = new byte[200];
		byte maxLen = (byte) 200;
		String strError = "";

		Object[] par = { deviceID, result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strError = Utils.byteToString(result);

		return strError;
	}

	/**
	 * Library-wide: no deviceID is passed, so this reads the API error independent of any device.
	 * getMicrCodeline uses it to build its failure text.
	 */
	public int getApiError() {
		if (debugMode)
			System.out.println(java_debug_string + "getApiError");
		proxy = dll.getFunction(Utils.getMethods().get("GetApiError"));

		int[] result = new int[1];
		int intCod = 0;

		Object[] par = { result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			intCod = result[0];

		return intCod;
	}

	/**
	 * Library-wide error text; setDeviceParametersDefault and setDeviceParametersHelp2 copy it
	 * into errorString when they fail.
	 */
	public String getApiErrorString() {
		if (debugMode)
			System.out.println(java_debug_string + "getApiErrorString");
		proxy = dll.getFunction(Utils.getMethods().get("GetApiErrorString"));

		byte[] result = new byte[200];
		byte maxLen = (byte) 200;
		String strError = "";

		Object[] par = { result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strError = Utils.byteToString(result);

		return strError;
	}

	/**
	 * Sorter error code, or 0 when the call fails, so a failed read looks like no error.
	 */
	public int getSorterError() {
		if (debugMode)
			System.out.println(java_debug_string + "getSorterError");
		proxy = dll.getFunction(Utils.getMethods().get("GetSorterError"));

		int[] result = new int[1];
		int intError = 0;

		Object[] par = { deviceID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			intError = result[0];

		return intError;
	}

	/**
	 * Sorter error text with a 200-byte buffer and a limit of 200; an empty string on failure.
	 */
	public String getSorterErrorString() {
		if (debugMode)
			System.out.println(java_debug_string + "getSorterErrorString");
		proxy = dll.getFunction(Utils.getMethods().get("GetSorterErrorString"));

		byte[] result = new byte[200];
		int maxLen = 200;
		String strResult = "";

		Object[] par = { deviceID, result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strResult = Utils.byteToString(result);

		return strResult;
	}

	/**
	 * Returns the native state code, or 0 when the call fails, so a failed read looks like state
	 * 0.
	 */
	public int getDeviceState() {
		if (debugMode)
			System.out.println(java_debug_string + "getDeviceState");
		proxy = dll.getFunction(Utils.getMethods().get("GetDeviceState"));

		int[] result = new int[1];
		int intState = 0;

		Object[] par = { deviceID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			intState = result[0];

		return intState;
	}

	/**
	 * State text into a 200-byte buffer; an empty string when the call fails.
	 */
	public String getDeviceStateString() {
		if (debugMode)
			System.out.println(java_debug_string + "getDeviceStateString");
		proxy = dll.getFunction(Utils.getMethods()
				.get("GetDeviceStateString"));

		byte[] result = new byte[200];
		int maxLen = 200;
		String strState = "";

		Object[] par = { deviceID, result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strState = Utils.byteToString(result);

		return strState;
	}

	/**
	 * Converts the window handle with Utils.hwndToInt and passes it with WM_PANINI. Whatever
	 * StartUp returns becomes deviceID for every later device-scoped call, so this must run before
	 * them; calling it again replaces the stored handle.
	 */
	public int startUp(W32API.HWND h) {

		int handle = Utils.hwndToInt(h);

		if (debugMode)
			System.out.println(java_debug_string + "startUp");

		proxy = dll.getFunction(Utils.getMethods().get("StartUp"));

		Object[] par = { handle, WM_PANINI };

		deviceID = (Integer) proxy.invoke(Integer.class, par);

		return deviceID;
	}

	/**
	 * Releases the device in deviceID. The field keeps its value afterwards, and the libraries
	 * stay loaded until destroy.
	 */
	public boolean shutDown() {
		if (debugMode)
			System.out.println(java_debug_string + "shutDown");

		proxy = dll.getFunction(Utils.getMethods().get("ShutDown"));

		Object[] par = { deviceID };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Sends only deviceID and returns the native flag, which is also kept in boolRet.
	 */
	public boolean changeParameters() {
		if (debugMode)
			System.out.println(java_debug_string + "changeParameters");

		proxy = dll.getFunction(Utils.getMethods().get("ChangeParameters"));

		Object[] par = { deviceID };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Same single-argument pattern as changeParameters.
	 */
	public boolean onLine() {
		if (debugMode)
			System.out.println(java_debug_string + "onLine");

		proxy = dll.getFunction(Utils.getMethods().get("OnLine"));

		Object[] par = { deviceID };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Both values are Java shorts, so JNA passes them as 16-bit integers in the order deviceID,
	 * paramId, paramValue.
	 */
	public boolean setSorterParameter(short paramId, short paramValue) {
		if (debugMode)
			System.out.println(java_debug_string + "setSorterParameter");

		proxy = dll.getFunction(Utils.getMethods().get("SetSorterParameter"));

		Object[] par = { deviceID, paramId, paramValue };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Returns the Parameter the native side filled. The success flag is not checked, so after a
	 * failure the caller gets the object as its constructor left it.
	 */
	public Parameter getSorterParameter(short paramId) {
		if (debugMode)
			System.out.println(java_debug_string + "getSorterParameter");

		proxy = dll.getFunction(Utils.getMethods().get("GetSorterParameter"));

		Parameter result = new Parameter();
		Object[] par = { deviceID, paramId, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return result;
	}

	/**
	 * Delegates to setDeviceParametersHelp2, so setting parameters goes through the helper
	 * library's flattened-argument entry rather than a main-library call.
	 */
	public boolean setDeviceParameters(DeviceParameters deviceParam) {
		return setDeviceParametersHelp2(deviceParam);
	}

	/**
	 * Resets parameters through the helper library using only deviceID. On failure the API error
	 * text is stored in errorString, for getErrorString to return later.
	 */
	public boolean setDeviceParametersDefault() {
		if (debugMode)
			System.out.println(java_debug_string + "setDeviceParametersDefault");

		proxy = dllHelper.getFunction(Utils.getMethods().get(
				"SetDeviceParametersHelpDefault"));

		Object[] par = { deviceID };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (!boolRet) {
			errorString = getApiErrorString();
		}
		return boolRet;
	}

	/**
	 * Unpacks devp field by field into positional arguments for the helper library instead of
	 * passing the structure itself. A null devp throws NullPointerException while the array is
	 * built, or earlier in debug mode.
	 */
	public boolean setDeviceParametersHelp2(DeviceParameters devp) {
		if (debugMode)
			System.out.println(java_debug_string + "setDeviceParametersHelp2");

		proxy = dllHelper.getFunction(Utils.getMethods().get(
				"SetDeviceParametersHelp2"));

		if (debugMode)
			System.out.println(java_debug_string
					+ "setDeviceParametersHelp2---- devp"
					+ devp.ImagePropertiesFront1.Format);

		// The order is positional and must match the native signature: deviceID, ten MICR and
		// feeding fields, four image groups (Front1, Front2, Rear1, Rear2) of five fields each,
		// then ten snippet groups (0 to 9) of ten fields each. That gives 1 + 10 + 20 + 100 = 131
		// arguments, and adding, removing or reordering any field shifts every later argument.
		Object[] par = { deviceID, devp.bMICREnable, devp.bMICRSaveSamples,
				devp.nMICRFont, devp.nMICRSpaces, devp.nReserved,
				devp.nFeedingMode, devp.bOneDoc, devp.bPrintEnable,
				devp.bReserved, devp.cRejectSymbol,
				devp.ImagePropertiesFront1.Format,
				devp.ImagePropertiesFront1.ColorDepth,
				devp.ImagePropertiesFront1.Paging,
				devp.ImagePropertiesFront1.Resolution,
				devp.ImagePropertiesFront1.Threshold,
				devp.ImagePropertiesFront2.Format,
				devp.ImagePropertiesFront2.ColorDepth,
				devp.ImagePropertiesFront2.Paging,
				devp.ImagePropertiesFront2.Resolution,
				devp.ImagePropertiesFront2.Threshold,
				devp.ImagePropertiesRear1.Format,
				devp.ImagePropertiesRear1.ColorDepth,
				devp.ImagePropertiesRear1.Paging,
				devp.ImagePropertiesRear1.Resolution,
				devp.ImagePropertiesRear1.Threshold,
				devp.ImagePropertiesRear2.Format,
				devp.ImagePropertiesRear2.ColorDepth,
				devp.ImagePropertiesRear2.Paging,
				devp.ImagePropertiesRear2.Resolution,
				devp.ImagePropertiesRear2.Threshold,
				devp.SnippetProperties0.Enable, devp.SnippetProperties0.Front,
				devp.SnippetProperties0.Properties.Color,
				devp.SnippetProperties0.Properties.Height,
				devp.SnippetProperties0.Properties.Width,
				devp.SnippetProperties0.Properties.Millimeters,
				devp.SnippetProperties0.Properties.Orientation,
				devp.SnippetProperties0.Properties.Xposition,
				devp.SnippetProperties0.Properties.Yposition,
				devp.SnippetProperties0.Properties.Compression,
				devp.SnippetProperties1.Enable, devp.SnippetProperties1.Front,
				devp.SnippetProperties1.Properties.Color,
				devp.SnippetProperties1.Properties.Height,
				devp.SnippetProperties1.Properties.Width,
				devp.SnippetProperties1.Properties.Millimeters,
				devp.SnippetProperties1.Properties.Orientation,
				devp.SnippetProperties1.Properties.Xposition,
				devp.SnippetProperties1.Properties.Yposition,
				devp.SnippetProperties1.Properties.Compression,
				devp.SnippetProperties2.Enable, devp.SnippetProperties2.Front,
				devp.SnippetProperties2.Properties.Color,
				devp.SnippetProperties2.Properties.Height,
				devp.SnippetProperties2.Properties.Width,
				devp.SnippetProperties2.Properties.Millimeters,
				devp.SnippetProperties2.Properties.Orientation,
				devp.SnippetProperties2.Properties.Xposition,
				devp.SnippetProperties2.Properties.Yposition,
				devp.SnippetProperties2.Properties.Compression,
				devp.SnippetProperties3.Enable, devp.SnippetProperties3.Front,
				devp.SnippetProperties3.Properties.Color,
				devp.SnippetProperties3.Properties.Height,
				devp.SnippetProperties3.Properties.Width,
				devp.SnippetProperties3.Properties.Millimeters,
				devp.SnippetProperties3.Properties.Orientation,
				devp.SnippetProperties3.Properties.Xposition,
				devp.SnippetProperties3.Properties.Yposition,
				devp.SnippetProperties3.Properties.Compression,
				devp.SnippetProperties4.Enable, devp.SnippetProperties4.Front,
				devp.SnippetProperties4.Properties.Color,
				devp.SnippetProperties4.Properties.Height,
				devp.SnippetProperties4.Properties.Width,
				devp.SnippetProperties4.Properties.Millimeters,
				devp.SnippetProperties4.Properties.Orientation,
				devp.SnippetProperties4.Properties.Xposition,
				devp.SnippetProperties4.Properties.Yposition,
				devp.SnippetProperties4.Properties.Compression,
				devp.SnippetProperties5.Enable, devp.SnippetProperties5.Front,
				devp.SnippetProperties5.Properties.Color,
				devp.SnippetProperties5.Properties.Height,
				devp.SnippetProperties5.Properties.Width,
				devp.SnippetProperties5.Properties.Millimeters,
				devp.SnippetProperties5.Properties.Orientation,
				devp.SnippetProperties5.Properties.Xposition,
				devp.SnippetProperties5.Properties.Yposition,
				devp.SnippetProperties5.Properties.Compression,
				devp.SnippetProperties6.Enable, devp.SnippetProperties6.Front,
				devp.SnippetProperties6.Properties.Color,
				devp.SnippetProperties6.Properties.Height,
				devp.SnippetProperties6.Properties.Width,
				devp.SnippetProperties6.Properties.Millimeters,
				devp.SnippetProperties6.Properties.Orientation,
				devp.SnippetProperties6.Properties.Xposition,
				devp.SnippetProperties6.Properties.Yposition,
				devp.SnippetProperties6.Properties.Compression,
				devp.SnippetProperties7.Enable, devp.SnippetProperties7.Front,
				devp.SnippetProperties7.Properties.Color,
				devp.SnippetProperties7.Properties.Height,
				devp.SnippetProperties7.Properties.Width,
				devp.SnippetProperties7.Properties.Millimeters,
				devp.SnippetProperties7.Properties.Orientation,
				devp.SnippetProperties7.Properties.Xposition,
				devp.SnippetProperties7.Properties.Yposition,
				devp.SnippetProperties7.Properties.Compression,
				devp.SnippetProperties8.Enable, devp.SnippetProperties8.Front,
				devp.SnippetProperties8.Properties.Color,
				devp.SnippetProperties8.Properties.Height,
				devp.SnippetProperties8.Properties.Width,
				devp.SnippetProperties8.Properties.Millimeters,
				devp.SnippetProperties8.Properties.Orientation,
				devp.SnippetProperties8.Properties.Xposition,
				devp.SnippetProperties8.Properties.Yposition,
				devp.SnippetProperties8.Properties.Compression,
				devp.SnippetProperties9.Enable, devp.SnippetProperties9.Front,
				devp.SnippetProperties9.Properties.Color,
				devp.SnippetProperties9.Properties.Height,
				devp.SnippetProperties9.Properties.Width,
				devp.SnippetProperties9.Properties.Millimeters,
				devp.SnippetProperties9.Properties.Orientation,
				devp.SnippetProperties9.Properties.Xposition,
				devp.SnippetProperties9.Properties.Yposition,
				devp.SnippetProperties9.Properties.Compression };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		// The API error text is captured right after the failed call, before another call can
		// replace it.
		if (!boolRet) {
			errorString = getApiErrorString();
		}
		return boolRet;
	}

	/**
	 * On success returns the first array element; on failure returns a new DeviceParameters rather
	 * than null.
	 */
	public DeviceParameters getDeviceParameters() {
		if (debugMode)
			System.out.println(java_debug_string + "GetDeviceParameters");

		proxy = dll.getFunction(Utils.getMethods().get("GetDeviceParameters"));
		DeviceParameters[] result = new DeviceParameters[100];

		Object[] par = { deviceID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return new DeviceParameters();
	}

	/**
	 * Arguments go in the order deviceID, contrast, brightness, front; the native flag is
	 * returned.
	 */
	public boolean setImageAdjustment(short constrast, short brightness,
			boolean front) {
		if (debugMode)
			System.out.println(java_debug_string + "SetImageAdjustment");

		proxy = dll.getFunction(Utils.getMethods().get("SetImageAdjustment"));

		Object[] par = { deviceID, constrast, brightness, front };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * dpm is passed as an int after deviceID; the native flag is returned.
	 */
	public boolean setMaxDPM(int dpm) {
		if (debugMode)
			System.out.println(java_debug_string + "SetMaxDPM");

		proxy = dll.getFunction(Utils.getMethods().get("SetMaxDPM"));

		Object[] par = { deviceID, dpm };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Returns 0 when the call fails, which callers cannot tell apart from a stored value of 0.
	 */
	public int getMaxDPM() {
		if (debugMode)
			System.out.println(java_debug_string + "GetMaxDPM");

		proxy = dll.getFunction(Utils.getMethods().get("GetMaxDPM"));

		int[] result = new int[1];

		Object[] par = { deviceID, result };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * lines is a Java byte, so only values from -128 to 127 can be given; JNA passes it as an
	 * 8-bit integer.
	 */
	public boolean setAGPLines(byte lines) {
		if (debugMode)
			System.out.println(java_debug_string + "SetAGPLines");

		proxy = dll.getFunction(Utils.getMethods().get("SetAGPLines"));

		Object[] par = { deviceID, lines };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Same byte passing as setAGPLines, for the feeder limit.
	 */
	public boolean setFeederLimit(byte limit) {
		if (debugMode)
			System.out.println(java_debug_string + "SetFeederLimit");

		proxy = dll.getFunction(Utils.getMethods().get("SetFeederLimit"));

		Object[] par = { deviceID, limit };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * The delay goes as an int after deviceID.
	 */
	public boolean setHandDropDly(int dly) {
		if (debugMode)
			System.out.println(java_debug_string + "setHandDropDly");

		proxy = dll.getFunction(Utils.getMethods().get("SetHandDropDly"));

		Object[] par = { deviceID, dly };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Returns the pocket count byte, or 0 when the call fails.
	 */
	public byte getAvailablePockets() {
		if (debugMode)
			System.out.println(java_debug_string + "GetAvailablePockets");

		proxy = dll.getFunction(Utils.getMethods().get("GetAvailablePockets"));

		byte[] result = new byte[1];

		Object[] par = { deviceID, result };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * pocket is passed as a byte, with the same range as setAGPLines.
	 */
	public boolean setMaxPocket(byte pocket) {
		if (debugMode)
			System.out.println(java_debug_string + "SetMaxPocket");

		proxy = dll.getFunction(Utils.getMethods().get("SetMaxPocket"));

		Object[] par = { deviceID, pocket };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * mode is passed as a byte after deviceID; the native flag is returned.
	 */
	public boolean setFeedingMode(byte mode) {
		if (debugMode)
			System.out.println(java_debug_string + "SetFeedingMode");

		proxy = dll.getFunction(Utils.getMethods().get("SetFeedingMode"));

		Object[] par = { deviceID, mode };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * pData reaches the native side as a pointer to the array's contents; its length is not passed
	 * along.
	 */
	public boolean setVirtualEndorsementProperty(int areaID, int propID,
			int[] pData) {
		if (debugMode)
			System.out.println(java_debug_string
					+ "SetVirtualEndorsementProperty");

		proxy = dll.getFunction(Utils.getMethods().get(
				"SetVirtualEndorsementAreaProperty"));

		Object[] par = { deviceID, areaID, propID, pData };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Always allocates four ints and returns them whatever the native result, so entries the
	 * native side does not write stay 0.
	 */
	public int[] getVirtualEndorsementProperty(int areaID, int propID) {
		if (debugMode)
			System.out.println(java_debug_string
					+ "GetVirtualEndorsementProperty");

		proxy = dll.getFunction(Utils.getMethods().get(
				"GetVirtualEndorsementAreaProperty"));

		int[] result = new int[4];

		Object[] par = { deviceID, areaID, propID, result };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return result;
	}

	/**
	 * Reports the flag written into bFeederEmpty. The call's own success result is stored but not
	 * used, so if the native side writes nothing the answer is false.
	 */
	public boolean isFeederEmpty() {
		if (debugMode)
			System.out.println(java_debug_string + "IsFeederEmpty");

		proxy = dll.getFunction(Utils.getMethods().get("IsFeederEmpty"));
		boolean[] bFeederEmpty = { false };

		Object[] par = { deviceID, bFeederEmpty };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return bFeederEmpty[0];
	}

	/**
	 * Starts feeding for deviceID and returns the native flag.
	 */
	public boolean startFeeding() {
		if (debugMode)
			System.out.println(java_debug_string + "StartFeeding");

		proxy = dll.getFunction(Utils.getMethods().get("StartFeeding"));

		Object[] par = { deviceID };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Counterpart of startFeeding with the same arguments.
	 */
	public boolean stopFeeding() {
		if (debugMode)
			System.out.println(java_debug_string + "StopFeeding");

		proxy = dll.getFunction(Utils.getMethods().get("StopFeeding"));

		Object[] par = { deviceID };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * pocket is passed as an int after deviceID.
	 */
	public boolean freeTrack(int pocket) {
		if (debugMode)
			System.out.println(java_debug_string + "FreeTrack");

		proxy = dll.getFunction(Utils.getMethods().get("FreeTrack"));

		Object[] par = { deviceID, pocket };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Assigns the document numbered docNumber to pocket through a three-argument call.
	 */
	public boolean setPocket(int docNumber, int pocket) {
		if (debugMode)
			System.out.println(java_debug_string + "SetPocket");

		proxy = dll.getFunction(Utils.getMethods().get("SetPocket"));
		Object[] par = { deviceID, docNumber, pocket };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		return boolRet;
	}

	/**
	 * Reads the length for docNumber into a one-element array and returns it, or 0 when the call
	 * fails.
	 */
	public int getDocumentLength(int docNumber, int[] docLength) {
		if (debugMode)
			System.out.println(java_debug_string + "GetDocumentLength");

		proxy = dll.getFunction(Utils.getMethods().get("GetDocumentLength"));

		int[] result = new int[1];

		Object[] par = { deviceID, docNumber, result };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * On failure returns text such as " ErrorCode  7", built from getApiError, instead of an empty
	 * string, so callers must look for that prefix rather than test for emptiness.
	 */
	public String getMicrCodeline() {
		if (debugMode)
			System.out.println(java_debug_string + "GetMicrCodeline");
		proxy = dll.getFunction(Utils.getMethods().get("GetMicrCodeline"));

		byte[] result = new byte[80];
		int maxLen = 80;
		String strResult = "";

		Object[] par = { deviceID, result, maxLen };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet) {
			strResult = Utils.byteToString(result);
		} else {
			strResult = " ErrorCode  " + getApiError();
		}

		return strResult;
	}

	/**
	 * pBmp is passed unchanged together with font and threshold; the recognised text comes back in
	 * a 250-byte buffer, and an empty string means failure.
	 */
	public String getOCRCodeline(byte[] pBmp, int font, int threshold) {
		if (debugMode)
			System.out.println(java_debug_string + "GetOCRCodeline");

		proxy = dll.getFunction(Utils.getMethods().get("GetOCRCodeline"));

		byte[] result = new byte[250];
		int maxLen = 250;
		String strResult = "";

		Object[] par = { deviceID, pBmp, result, maxLen, font, threshold };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strResult = Utils.byteToString(result);

		return strResult;
	}

	/**
	 * Goes to the helper library with the LogFont structure and the raw text and image-path bytes.
	 * It returns the invoke result directly and leaves boolRet untouched.
	 */
	public boolean sendPrinterData(int dwHead, LogFont logFont,
			byte[] sText, int dwTextOffset, byte[] sImgPath, int mgOffset,
			int dwImgSrcType) {
		if (debugMode)
			System.out.println(java_debug_string + "SendPrinterDataHelp");

		proxy = dllHelper
				.getFunction(Utils.getMethods().get("SendPrinterDataHelp"));

		Object[] par = { deviceID, dwHead, logFont, sText, dwTextOffset,
				sImgPath, mgOffset, dwImgSrcType };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * Text and bitmap path go as raw byte arrays with bmpSrcType; like the methods below that
	 * return the invoke result directly, it leaves boolRet as it was.
	 */
	public boolean setVirtualEndorsement(int AreaID, byte[] sText,
			byte[] sBmpPath, int bmpSrcType) {
		if (debugMode)
			System.out.println(java_debug_string + "setVirtualEndorsement");

		proxy = dll.getFunction(Utils.getMethods().get("SetVirtualEndorsement"));

		Object[] par = { deviceID, AreaID, sText, sBmpPath, bmpSrcType };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * Both overloads of freeImagesBuffer and of freeSnippetBuffer resolve the same native entries;
	 * these take a raw Pointer, the later ones an ImagesStruct array.
	 */
	public boolean freeImagesBuffer(Pointer imagesStruct) {
		if (debugMode)
			System.out.println(java_debug_string + "FreeImagesBuffer");

		proxy = dll.getFunction(Utils.getMethods().get("FreeImagesBuffer"));
		Object[] par = { imagesStruct };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	public boolean freeSnippetBuffer(Pointer imagesStruct) {
		if (debugMode)
			System.out.println(java_debug_string + "FreeSnippetBuffer");

		proxy = dll.getFunction(Utils.getMethods().get("FreeSnippetBuffer"));

		Object[] par = { imagesStruct };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * DocID is passed after deviceID and the native flag is returned directly.
	 */
	public boolean disableDownStreamImage(int DocID) {
		if (debugMode)
			System.out.println(java_debug_string + "DisableDownStreamImage");

		proxy = dll.getFunction(Utils.getMethods().get("DisableDownStreamImage"));
		Object[] par = { deviceID, DocID };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * pbDetected is filled by the native call; the returned flag only tells whether the call
	 * itself succeeded.
	 */
	public boolean getDoubleFeedingResult(int dwDocID, boolean[] pbDetected) {
		if (debugMode)
			System.out.println(java_debug_string + "GetDoubleFeedingResult");

		proxy = dll.getFunction(Utils.getMethods().get("GetDoubleFeedingResult"));
		Object[] par = { deviceID, dwDocID, pbDetected };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * pStatus is the caller's array for the native side to fill; bWarning is passed by value.
	 */
	public boolean getFullPocketStatus(int[] pStatus, boolean bWarning) {
		if (debugMode)
			System.out.println(java_debug_string + "GetFullPocketStatus");

		proxy = dll.getFunction(Utils.getMethods().get("GetFullPocketStatus"));
		Object[] par = { deviceID, pStatus, bWarning };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * Returns the document type code, or 0 when the call fails.
	 */
	public int getDocumentType(int DocID) {
		if (debugMode)
			System.out.println(java_debug_string + "GetDocumentType");

		proxy = dll.getFunction(Utils.getMethods().get("GetDocumentType"));

		int[] result = new int[1];

		Object[] par = { deviceID, DocID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * Both positions go as ints after deviceID; the flag is returned directly.
	 */
	public boolean enableFranking(int trailingEdgeAlignment, int startPosition) {
		if (debugMode)
			System.out.println(java_debug_string + "EnableFranking");

		proxy = dll.getFunction(Utils.getMethods().get("EnableFranking"));

		Object[] par = { deviceID, trailingEdgeAlignment, startPosition };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * Returns false both when the track is not free and when the query fails.
	 */
	public boolean isTrackFree() {
		if (debugMode)
			System.out.println(java_debug_string + "IsTrackFree");

		proxy = dll.getFunction(Utils.getMethods().get("IsTrackFree"));

		boolean[] result = new boolean[1];

		Object[] par = { deviceID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return false;
	}

	/**
	 * baudRate is passed as an int after deviceID.
	 */
	public boolean rs232SetBaud(int baudRate) {
		if (debugMode)
			System.out.println(java_debug_string + "Rs232SetBaud");

		proxy = dll.getFunction(Utils.getMethods().get("Rs232SetBaud"));

		Object[] par = { deviceID, baudRate };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * Sends the whole array, taking its length from pBuffer.length; a null pBuffer throws
	 * NullPointerException before the native call.
	 */
	public boolean rs232Write(byte[] pBuffer) {
		if (debugMode)
			System.out.println(java_debug_string + "Rs232Write");

		proxy = dll.getFunction(Utils.getMethods().get("Rs232Write"));

		Object[] par = { deviceID, pBuffer, pBuffer.length };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * Returns the length the native side reports, or 0 when the call fails.
	 */
	public int rs232GetLen() {
		if (debugMode)
			System.out.println(java_debug_string + "Rs232GetLen");

		proxy = dll.getFunction(Utils.getMethods().get("Rs232GetLen"));

		int[] result = new int[1];

		Object[] par = { deviceID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * len sizes the buffer and is passed as the limit; a negative len throws
	 * NegativeArraySizeException, and the bytes come back through Utils.byteToString.
	 */
	public String rs232Read(int len) {
		if (debugMode)
			System.out.println(java_debug_string + "Rs232Read");

		proxy = dll.getFunction(Utils.getMethods().get("Rs232Read"));

		byte[] result = new byte[len];
		String strResult = "";

		Object[] par = { deviceID, result, len };


		boolRet = (Boolean) proxy.invoke(Boolean.class, par);
		if (boolRet)
			strResult = Utils.byteToString(result);

		return strResult;
	}

	/**
	 * Returns the counter value, or 0 when the call fails.
	 */
	public int readPrinterDropsCounter() {
		if (debugMode)
			System.out.println(java_debug_string + "ReadPrinterDropsCounter");

		proxy = dll
				.getFunction(Utils.getMethods().get("ReadPrinterDropsCounter"));

		int[] result = new int[1];

		Object[] par = { deviceID, result };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * Resets the counter for deviceID and returns the invoke result directly.
	 */
	public boolean ResetPrinterDropsCounter() {
		if (debugMode)
			System.out.println(java_debug_string + "ResetPrinterDropsCounter");

		proxy = dll.getFunction(Utils.getMethods().get(
				"ResetPrinterDropsCounter"));
		Object[] par = { deviceID };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * bInserted is filled by the native call, while the int written into result is returned, or 0
	 * when the call fails.
	 */
	public int getPrinterCartridgeInfo(boolean[] bInserted) {
		if (debugMode)
			System.out.println(java_debug_string + "GetPrinterCartridgeInfo");

		proxy = dll
				.getFunction(Utils.getMethods().get("GetPrinterCartridgeInfo"));

		int[] result = new int[1];

		Object[] par = { deviceID, bInserted, result };
		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * counterID picks the counter; a failure returns 0, the same as an empty counter.
	 */
	public int getHistoricalCounter(int counterID) {
		if (debugMode)
			System.out.println(java_debug_string + "GetHistoricalCounter");
		proxy = dll
				.getFunction(Utils.getMethods().get("GetHistoricalCounter"));

		int[] result = new int[1];

		Object[] par = { deviceID, counterID, result };

		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			return result[0];

		return 0;
	}

	/**
	 * Resets the counter named by counterID and returns the invoke result directly.
	 */
	public boolean resetHistoricalCounter(int counterID) {
		if (debugMode)
			System.out.println(java_debug_string + "ResetHistoricalCounter");

		proxy = dll
				.getFunction(Utils.getMethods().get("ResetHistoricalCounter"));
		Object[] par = { deviceID, counterID };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * bufferLen sets both the buffer size and the limit passed, as in rs232Read; an empty string
	 * on failure.
	 */
	public String getMagCardResult(int bufferLen) {
		if (debugMode)
			System.out.println(java_debug_string + "GetMagCardResult");

		proxy = dll.getFunction(Utils.getMethods().get("GetMagCardResult"));

		byte[] result = new byte[bufferLen];
		String strResult = "";
		Object[] par = { deviceID, result, bufferLen };


		boolRet = (Boolean) proxy.invoke(Boolean.class, par);

		if (boolRet)
			strResult = Utils.byteToString(result);

		return strResult;
	}

	/**
	 * Overload taking an ImagesStruct array; it resolves the same native entry as the Pointer
	 * version.
	 */
	public boolean freeImagesBuffer(ImagesStruct[] imagesStruct) {
		if (debugMode)
			System.out.println(java_debug_string + "FreeImagesBuffer");

		proxy = dll.getFunction(Utils.getMethods().get("FreeImagesBuffer"));
		Object[] par = { imagesStruct };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * ImagesStruct array overload of freeSnippetBuffer, on the same native entry.
	 */
	public boolean freeSnippetBuffer(ImagesStruct[] imagesStruct) {
		if (debugMode)
			System.out.println(java_debug_string + "FreeSnippetBuffer");

		proxy = dll.getFunction(Utils.getMethods().get("FreeSnippetBuffer"));

		Object[] par = { imagesStruct };

		return (Boolean) proxy.invoke(Boolean.class, par);
	}

	/**
	 * Unloads the helper library and then the main one. The fields keep referring to the disposed
	 * libraries, so shutDown and every other call belong before this one.
	 */
	public void destroy() {
		dllHelper.dispose();
		dll.dispose();
	}
}
