/*
 * Static helpers around the scanner's native library: a table from API names to the decorated
 * symbols the library exports, hex and string conversions, device-type, document-type and
 * image-format lookups, window-handle conversion, and copying a captured image out of native
 * memory. The image helper treats an int as the address of an ImagesStruct, copies that struct
 * into a caller-supplied one, then follows its Image pointer to one CompressedImage entry and
 * returns that entry's bytes. The methods table is static and shared, filled once at class load
 * and replaceable through setMethods.
 */
package br.com.calretor.api.impl;

import static br.com.calretor.api.VAPIInterface.*;

import br.com.calretor.api.CompressedImage;
import br.com.calretor.api.ImagesStruct;
import br.com.calretor.api.win32.W32API;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.awt.Component;
import java.util.HashMap;

public class Utils {

    /**
     * Shared mutable table; setMethods swaps the whole map, so a replacement must supply every
     * name callers look up, since the static block fills only the original map.
     */
    public static HashMap<String, String> methods = new HashMap<String, String>();

    /**
     * Package-private; every member of this class is static.
     */
    Utils() {
    }

    public static HashMap<String, String> getMethods() {
        return methods;
    }

    public static void setMethods(HashMap<String, String> m) {
        methods = m;
    }

    // Maps method names to the decorated symbol names exported by the native library
    static {
        // Each value must match the library's export exactly; a changed native signature changes
        // its decorated name, so the value must change with it or the lookup fails.
        methods.put("ChangeParameters", "?ChangeParameters@@YGHK@Z");
        methods.put("DisableDownStreamImage", "?DisableDownStreamImage@@YGHKK@Z");
        methods.put("EnableFranking", "?EnableFranking@@YGHKKK@Z");
        methods.put("FreeImagesBuffer", "?FreeImagesBuffer@@YGHPAU_ImagesStruct@@@Z");
        methods.put("FreeSnippetBuffer", "?FreeSnippetBuffer@@YGHPAU_ImagesStruct@@@Z");
        methods.put("FreeTrack", "?FreeTrack@@YGHKE@Z");
        methods.put("GetApiError", "?GetApiError@@YGHPAK@Z");
        methods.put("GetApiErrorString", "?GetApiErrorString@@YGHPADH@Z");
        methods.put("GetApiRelease", "?GetApiRelease@@YGHPADE@Z");
        methods.put("GetAvailablePockets", "?GetAvailablePockets@@YGHKPAE@Z");
        methods.put("GetDeviceError", "?GetDeviceError@@YGHKPAK@Z");
        methods.put("GetDeviceErrorString", "?GetDeviceErrorString@@YGHKPADH@Z");
        methods.put("GetDeviceFeature", "?GetDeviceFeature@@YGHKKPAXK@Z");
        methods.put("GetDeviceParameters", "?GetDeviceParameters@@YGHKPAU_DeviceParameters@@@Z");
        methods.put("GetDeviceState", "?GetDeviceState@@YGHKPAK@Z");
        methods.put("GetDeviceStateString", "?GetDeviceStateString@@YGHKPADH@Z");
        methods.put("GetDocumentLength", "?GetDocumentLength@@YGHKKPAK@Z");
        methods.put("GetDocumentType", "?GetDocumentType@@YGHKKPAK@Z");
        methods.put("GetDoubleFeedingResult", "?GetDoubleFeedingResult@@YGHKKPAH@Z");
        methods.put("GetDriverRelease", "?GetDriverRelease@@YGHPADE@Z");
        methods.put("GetFullPocketStatus", "?GetFullPocketStatus@@YGHKPAKH@Z");
        methods.put("GetFwVersion", "?GetFwVersion@@YGHKPADE@Z");
        methods.put("GetHistoricalCounter", "?GetHistoricalCounter@@YGHKKPAK@Z");
        methods.put("GetIDCardDescription", "?GetIDCardDescription@@YGHKPAPADPAHPAU_tagDevices@@@Z");
        methods.put("GetIQAResults", "?GetIQAResults@@YGHKKIKPAH@Z");
        methods.put("GetMagCardResult", "?GetMagCardResult@@YGHKPADK@Z");
        methods.put("GetMaxDPM", "?GetMaxDPM@@YGHKPAH@Z");
        methods.put("GetMicrCodeline", "?GetMicrCodeline@@YGHKPADK@Z");
        methods.put("GetOCRCodeline", "?GetOCRCodeline@@YGHKPAEPADKHH@Z");
        methods.put("GetPrinterCartridgeInfo", "?GetPrinterCartridgeInfo@@YGHKPAHPAK@Z");
        methods.put("GetSerialNumber", "?GetSerialNumber@@YGHKPADE@Z");
        methods.put("GetSorterError", "?GetSorterError@@YGHKPAK@Z");
        methods.put("GetSorterErrorString", "?GetSorterErrorString@@YGHKPADH@Z");
        methods.put("GetSorterParameter", "?GetSorterParameter@@YGHKGPAU_AParameter@@@Z");
        methods.put("GetUsbError", "?GetUsbError@@YGHKPAK@Z");
        methods.put("GetUsbErrorString", "?GetUsbErrorString@@YGHKPADH@Z");
        methods.put("GetVirtualEndorsementAreaProperty", "?GetVirtualEndorsementAreaProperty@@YGHKKKPAX@Z");
        methods.put("IsFeederEmpty", "?IsFeederEmpty@@YGHKPAH@Z");
        methods.put("IsTrackFree", "?IsTrackFree@@YGHKPAH@Z");
        methods.put("OnLine", "?OnLine@@YGHK@Z");
        methods.put("ReadCryptedIDCard", "?ReadCryptedIDCard@@YGHKPAE0@Z");
        methods.put("ReadPrinterDropsCounter", "?ReadPrinterDropsCounter@@YGHKPAK@Z");
        methods.put("ResetHistoricalCounter", "?ResetHistoricalCounter@@YGHKK@Z");
        methods.put("ResetPrinterDropsCounter", "?ResetPrinterDropsCounter@@YGHK@Z");
        methods.put("Rs232GetLen", "?Rs232GetLen@@YGHKPAE@Z");
        methods.put("Rs232Read", "?Rs232Read@@YGHKPAEE@Z");
        methods.put("Rs232SetBaud", "?Rs232SetBaud@@YGHKI@Z");
        methods.put("Rs232Write", "?Rs232Write@@YGHKPAEE@Z");
        methods.put("SendPrinterData", "?SendPrinterData@@YGHKKUtagLOGFONTA@@PADK1KK@Z");
        methods.put("SetAGPLines", "?SetAGPLines@@YGHKE@Z");
        methods.put("SetDeviceParameters", "?SetDeviceParameters@@YGHKU_DeviceParameters@@@Z");
        methods.put("SetFeederLimit", "?SetFeederLimit@@YGHKE@Z");
        methods.put("SetFeedingMode", "?SetFeedingMode@@YGHKE@Z");
        methods.put("SetHandDropDly", "?SetHandDropDly@@YGHKK@Z");
        methods.put("SetIQAParameter", "?SetIQAParameter@@YGHKIKKH@Z");
        methods.put("SetImageAdjustment", "?SetImageAdjustment@@YGHKHHH@Z");
        methods.put("SetMaxDPM", "?SetMaxDPM@@YGHKH@Z");
        methods.put("SetMaxPocket", "?SetMaxPocket@@YGHKE@Z");
        methods.put("SetPocket", "?SetPocket@@YGHKKE@Z");
        methods.put("SetSorterParameter", "?SetSorterParameter@@YGHKGG@Z");
        methods.put("SetVirtualEndorsement", "?SetVirtualEndorsement@@YGHKKPAD0K@Z");
        methods.put("SetVirtualEndorsementAreaProperty", "?SetVirtualEndorsementAreaProperty@@YGHKKKPAX@Z");
        methods.put("ShutDown", "?ShutDown@@YGHK@Z");
        methods.put("StartFeeding", "?StartFeeding@@YGHK@Z");
        methods.put("StartUp", "?StartUp@@YGKPAUHWND__@@I@Z");
        methods.put("StopFeeding", "?StopFeeding@@YGHK@Z");
        methods.put("UpgradeIDCard", "?UpgradeIDCard@@YGHKPAEK@Z");
        methods.put("VApiGetError", "?VApiGetError@@YGKXZ");
        methods.put("VApiGetErrorString", "?VApiGetErrorString@@YGKKPADH@Z");
        methods.put("VApiGetVersion", "?VApiGetVersion@@YGKPADK@Z");
        methods.put("VApiSetDeviceEngine", "?VApiSetDeviceEngine@@YGKK@Z");
        // From here on the keys differ from the names inside their symbols, so each of these keys
        // resolves to a differently named export; keep each key paired with its value.
        methods.put("SetDeviceParametersHelpDefault", "?SetParamsHelpDefault@@YGHK@Z");
        methods.put("SetDeviceParametersHelp2", "?SetParamsHelp2@@YGHKHHIIIIHHHDIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIII@Z");
        methods.put("SendPrinterDataHelp", "?SendPrintDataHelp@@YGHKKPAUtagLOGFONTA@@PADK1KK@Z");
        methods.put("GetIDCardDescHelp", "?GetIDCardDescHelp@@YGHKPADJPAU_tagDevices@@@Z");
    }

    /**
     * Masking with 0xff stops negative bytes from sign-extending, then zeros are prepended up to
     * complemento characters. Example: (byte)-1 with width 4 gives 255, "FF", then "00FF"; 0xAB
     * with width 1 gives "AB" unpadded because total is negative.
     */
    public static String ConvertToHex(byte input, int complemento) {
        String value = Integer.toHexString(input & 0xff);
        value = value.toUpperCase();
        int total = complemento - value.length();
        if (total < 0) {
            return value;
        } else {
            for (int x = 0; x < total; x++) {
                value = "0" + value;
            }
            return value;
        }

    }

    /**
     * No mask here, so negative ints give all eight two's-complement digits (-1 gives "FFFFFFFF");
     * 26 with width 4 gives "1A", padded to "001A".
     */
    public static String ConvertToHex(int input, int complemento) {
        String value = Integer.toHexString(input);
        value = value.toUpperCase();
        int total = complemento - value.length();
        if (total < 0) {
            return value;
        } else {
            for (int x = 0; x < total; x++) {
                value = "0" + value;
            }
            return value;
        }
    }

    /**
     * Stops at the first zero byte, or at the end if there is none, and decodes with the platform
     * default charset. Example: bytes 'H', 'i', 0, 'X' give "Hi"; a leading zero yields no
     * characters.
     */
    public static String byteToString(byte[] b) {
        int i = 0;
        while (i < b.length && b[i] != 0) {
            i++;
        }
        return new String(b, 0, i);
    }

    /**
     * Maps the four DEVICE_ constants to display names; any other code returns "unknown".
     */
    public static String deviceTypeString(int tipo) {
        String ret = "unknown";
        switch (tipo) {
            case DEVICE_MYVISIONX:
                ret = "MyVisionX";
                break;
            case DEVICE_VISIONX:
                ret = "Vision X";
                break;
            case DEVICE_VISIONS:
                ret = "Vision S";
                break;
            case DEVICE_IDEAL:
                ret = "I:Deal";
                break;
        }
        return ret;
    }

    /**
     * Only exactly 1 maps to true; 2 or -1 map to false, unlike the C convention where any nonzero
     * value is true.
     */
    public static boolean intToBool(int value) {
        if (value == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inverse of intToBool, producing the 1 or 0 the int flag fields of the native structs use.
     */
    public static int boolTInt(boolean valor) {
        if (valor == true) {
            return 1;
        } else {
            return 0;
        }
    }

    // Parses the hexadecimal address that follows '@' in the handle's string form
    public static int hwndToInt(W32API.HWND x) {
        // Takes the text after the first '@' in toString() and parses it as base 16; with no '@',
        // indexOf returns -1 and the whole string is parsed. Text that is not plain hex digits, or
        // a value above 7FFFFFFF, makes parseInt throw NumberFormatException.
        String aux = x.toString();
        int pos = aux.indexOf('@');
        aux = aux.substring(pos + 1, aux.length());
        return Integer.parseInt(aux, 16);
    }

    /**
     * Wraps the native window pointer JNA reports for component w in an HWND, for native calls
     * that take a window handle.
     */
    public static W32API.HWND getHWnd(Component w) {
        W32API.HWND aux = new W32API.HWND();
        aux.setPointer(Native.getComponentPointer(w));
        return aux;
    }

    /**
     * Index 0 gives "Cheque" and 1 gives "Card"; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getDocumentTypeString(int documentType) {
        String docTypeStr[] = {"Cheque", "Card"};

        return docTypeStr[documentType];
    }

    // Maps the device's image format code to a JAI format name
    public static String getJaiFileFormatName(int fileFormat) {
        // Only the BMP, JPEG and TIFF entries are ever chosen: every GIV format, including each
        // drop-out variant, maps to TIFF, and an unlisted code keeps the JPEG default.
        String[] fileFormatName = {"BMP", "FPX", "GIF", "JPEG", "PNG", "PNM", "TIFF"};
        String jaiPresentationString = "JPEG";
        switch (fileFormat) {
            case FORMAT_GIV:
                jaiPresentationString = fileFormatName[6];
                break;
            case FORMAT_JPEG:
                jaiPresentationString = fileFormatName[3];
                break;
            case FORMAT_BMP:
                jaiPresentationString = fileFormatName[0];
                break;
            case FORMAT_NATIVE_BMP:
                jaiPresentationString = fileFormatName[0];
                break;
            case FORMAT_BMP_COLOR:
                jaiPresentationString = fileFormatName[0];
                break;
            case FORMAT_JPEG_COLOR:
                jaiPresentationString = fileFormatName[3];
                break;
            case FORMAT_GIV_DROP_OUT_RED:
                jaiPresentationString = fileFormatName[6];
                break;
            case FORMAT_GIV_DROP_OUT_GREEN:
                jaiPresentationString = fileFormatName[6];
                break;
            case FORMAT_GIV_DROP_OUT_BLUE:
                jaiPresentationString = fileFormatName[6];
                break;
            case FORMAT_BMP_TRUE_COLOR:
                jaiPresentationString = fileFormatName[0];
                break;
            case FORMAT_JPEG_TRUE_COLOR:
                jaiPresentationString = fileFormatName[3];
                break;
            case FORMAT_GIV_DOR_TRUE_COLOR:
                jaiPresentationString = fileFormatName[6];
                break;
            case FORMAT_GIV_DOG_TRUE_COLOR:
                jaiPresentationString = fileFormatName[6];
                break;
            case FORMAT_GIV_DOB_TRUE_COLOR:
                jaiPresentationString = fileFormatName[6];
                break;
            case FORMAT_GIV_DROP_OUT_IR:
                jaiPresentationString = fileFormatName[6];
                break;
        }
        return jaiPresentationString;
    }

    // Maps the device's image format code to a file extension
    public static String getExtension(int fileFormat) {
        // Unlisted codes keep ".jpg"; GIV formats give ".tif", BMP variants ".bmp", and JPEG
        // ".jpg" except FORMAT_JPEG_COLOR, which gives ".jpeg". Both this method and
        // getJaiFileFormatName group the codes the same way, so a saved file's extension matches
        // its encoder; change them together.
        String extension = ".jpg";
        switch (fileFormat) {
            case FORMAT_GIV:
                extension = ".tif";
                break;
            case FORMAT_JPEG:
                extension = ".jpg";
                break;
            case FORMAT_BMP:
                extension = ".bmp";
                break;
            case FORMAT_NATIVE_BMP:
                extension = ".bmp";
                break;
            case FORMAT_BMP_COLOR:
                extension = ".bmp";
                break;
            case FORMAT_JPEG_COLOR:
                extension = ".jpeg";
                break;
            case FORMAT_GIV_DROP_OUT_RED:
                extension = ".tif";
                break;
            case FORMAT_GIV_DROP_OUT_GREEN:
                extension = ".tif";
                break;
            case FORMAT_GIV_DROP_OUT_BLUE:
                extension = ".tif";
                break;
            case FORMAT_BMP_TRUE_COLOR:
                extension = ".bmp";
                break;
            case FORMAT_JPEG_TRUE_COLOR:
                extension = ".jpg";
                break;
            case FORMAT_GIV_DOR_TRUE_COLOR:
                extension = ".tif";
                break;
            case FORMAT_GIV_DOG_TRUE_COLOR:
                extension = ".tif";
                break;
            case FORMAT_GIV_DOB_TRUE_COLOR:
                extension = ".tif";
                break;
            case FORMAT_GIV_DROP_OUT_IR:
                extension = ".tif";
                break;
        }
        return extension;
    }

    /**
     * Returns the first index holding value, or 0 when value is absent or the array is empty, the
     * same result as a match at index 0. Example: {5, 7, 7} with 7 gives 1; with 9 gives 0.
     */
    public static int getArrayIndex(int[] array, int value) {
        int x = 0;

        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                x = i;
                break;
            }
        }

        return x;
    }

    /**
     * imageStruct must be allocated by the caller; its memory is overwritten with a copy of the
     * native struct, so afterwards its fields mirror that struct. ImageType picks the
     * CompressedImage entry counting from 1, and must be at least 1 and within the native array.
     */
    public static byte[] getImageByteFormLparamIntValue(int lparamIntValue, int ImageType, ImagesStruct.ByRef imageStruct) {
        //getting the image from the struct
        byte[] imageStructMemory = new byte[imageStruct.size()];
        
        // Storing the int in IntByReference memory and reading a pointer back at offset 0 turns
        // the integer into the native address of an ImagesStruct.
        IntByReference pImagesStruct = new IntByReference(lparamIntValue);
        
        Pointer lparamImagesStruct = pImagesStruct.getPointer().getPointer(0);

        // Copies imageStruct.size() raw bytes, which assumes the native layout matches this JNA
        // mapping field for field.
        lparamImagesStruct.read(0, imageStructMemory, 0, imageStructMemory.length);


        Pointer imageStructPointer = imageStruct.getPointer();

        imageStructPointer.write(0, imageStructMemory, 0, imageStructMemory.length);

        // JNA updates Java fields only on read(), so without this the Image field would not hold
        // the copied pointer.
        imageStruct.read();

        // Getting the Compressed image
        CompressedImage.ByRef imageCompressed = new CompressedImage.ByRef();

        byte[] imageCompressedMemory = new byte[imageCompressed.size()];



        // Image is treated as the start of an array of CompressedImage structs laid back to back.
        Pointer imagesPointer = imageStruct.Image.getPointer();

        // Offset is size() × (ImageType − 1); if size() is 8, ImageType 1 reads at offset 0 and
        // ImageType 3 at offset 16.
        imagesPointer.read((imageCompressed.size() * (ImageType - 1)), imageCompressedMemory, 0, imageCompressedMemory.length);

        Pointer imageCompressedPointer = imageCompressed.getPointer();

        imageCompressedPointer.write(0, imageCompressedMemory, 0, imageCompressedMemory.length);


        // Same copy-then-read() step as for the ImagesStruct, so pBuffer and bufferLen now hold
        // the chosen entry's values.
        imageCompressed.read();

        // Allocates exactly bufferLen bytes and copies them from pBuffer into a Java array; a zero
        // length gives an empty array and a negative one throws NegativeArraySizeException.
        byte[] imageBytes = new byte[imageCompressed.bufferLen];

        imageCompressed.pBuffer.read(0, imageBytes, 0, imageCompressed.bufferLen);


        return imageBytes;
    }
    
    
}
