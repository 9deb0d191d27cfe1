/*
 * Runs the library's jobs against a scanner whose three documents come, in order, from the feeder
 * file: a cheque, then a card, then a double-fed document. One visible AWT frame, opened once for
 * the class, supplies the window handle, and every test starts a fresh VisionAPIImpl on it. The
 * tests expect each start-up to begin again at the first document. The feed helper moves the
 * device from its start-up state to on-line and feeds the next document. Refused calls return
 * false or an empty value, and the reason is then read back through the error getters.
 */
package br.com.calretor.api.impl;

import static br.com.calretor.api.VAPIInterface.*;
import static org.junit.Assert.*;

import br.com.calretor.api.DeviceParameters;
import br.com.calretor.api.Devices;
import br.com.calretor.api.ImagesStruct;
import br.com.calretor.api.LogFont;
import br.com.calretor.api.Parameter;
import br.com.calretor.api.win32.W32API;

import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of the library on the scanner stand-in, whose feeder file is src/test/resources/feeder.txt. */
public class VisionAPIImplTest {

    /**
     * The codeline the tests expect to read from document 1.
     */
    private static final String CHEQUE_1 = "<0123456789< 12345678> 001234567<";
    /**
     * The magnetic stripe the tests expect to read from document 2.
     */
    private static final String CARD_2 = "%B4000123412341234^DOE/JOHN^2912?";

    private static Frame frame;
    private VisionAPIImpl api;

    @BeforeClass
    public static void openWindow() {
        // The frame is made visible so that it becomes displayable; JNA gives a component ID only
        // for a displayable component.
        frame = new Frame("test");
        frame.setSize(100, 50);
        frame.setVisible(true);
    }

    @AfterClass
    public static void closeWindow() {
        frame.dispose();
    }

    @Before
    public void startUp() {
        api = new VisionAPIImpl();
        // startUp reports success as 1, and it leaves the device in DeviceChangeParameters.
        assertEquals(1, api.startUp(Utils.getHWnd(frame)));
    }

    /** Goes on-line and feeds the next document */
    private void feed() {
        // A device that has just started must go on-line before it can feed. One still feeding the
        // last document is stopped, so that startFeeding brings in the next document.
        if (api.getDeviceState() == DeviceChangeParameters)
            assertTrue(api.onLine());
        if (api.getDeviceState() == DeviceFeeding)
            assertTrue(api.stopFeeding());
        assertTrue(api.startFeeding());
    }

    private void assertApiError(int expected) {
        assertEquals(expected, api.getApiError());
    }

    @Test
    public void identifiesLibraryAndDevice() {
        assertFalse(api.getVersion().isEmpty());
        assertFalse(api.getApiRelease().isEmpty());
        assertFalse(api.getDriverRelease().isEmpty());
        assertFalse(api.getFwVersion().isEmpty());
        // The serial number must be the same whether it is read directly or asked for as a device
        // feature.
        assertEquals(api.getSerialNumber(), api.getDeviceFeature(DEVICE_FEATURE_SN));
        assertFalse(api.getSerialNumber().isEmpty());
        try {
            // Switching the engine to VS changes the reported device type, and the finally block
            // puts VX back even when an assertion fails.
            assertEquals(VAPI_ERR_NONE, api.setDeviceEngine(VAPI_ENGINE_VS));
            int[] type = (int[]) api.getDeviceFeature(DEVICE_FEATURE_DEVICE_TYPE);
            assertEquals("Vision S", Utils.deviceTypeString(type[0]));
        } finally {
            api.setDeviceEngine(VAPI_ENGINE_VX);
        }
        assertEquals(DEVICE_PRINTER_AGP, ((int[]) api.getDeviceFeature(DEVICE_FEATURE_PRINTER_TYPE))[0]);

        // An instance built with true traces its native calls to System.out. The output is caught
        // by swapping in a buffer, and the finally block restores System.out before the check.
        PrintStream out = System.out;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        System.setOut(new PrintStream(trace));
        try {
            new VisionAPIImpl(true).getMaxDPM();
        } finally {
            System.setOut(out);
        }
        assertTrue(trace.toString().contains("GetMaxDPM"));
    }

    @Test
    public void startsAndStopsFromWindow() {
        W32API.HWND hwnd = Utils.getHWnd(frame);
        // The int form of the handle must equal JNA's ID for the same frame.
        assertEquals(Native.getComponentID(frame), Utils.hwndToInt(hwnd));
        // Starting up again on an api that is already started still returns 1 and leaves it
        // waiting for parameters.
        assertEquals(1, api.startUp(hwnd));
        assertEquals(DeviceChangeParameters, api.getDeviceState());
        assertTrue(api.onLine());
        assertEquals("DeviceOnLine", api.getDeviceStateString());
        // changeParameters takes an on-line device back to DeviceChangeParameters.
        assertTrue(api.changeParameters());
        assertEquals(DeviceChangeParameters, api.getDeviceState());
        assertTrue(api.shutDown());
        assertEquals("DeviceShutDown", api.getDeviceStateString());
        // JNA keeps one NativeLibrary per name, so a different instance after destroy shows that
        // destroy released the loaded library.
        NativeLibrary loaded = NativeLibrary.getInstance("VisionAPI");
        api.destroy();
        assertNotSame(loaded, NativeLibrary.getInstance("VisionAPI"));
    }

    @Test
    public void reportsErrorsAfterRefusedCall() {
        // Feeding straight after start-up is refused, because the device is not on-line yet.
        assertFalse(api.startFeeding());
        assertApiError(API_ERR_INVALID_STATE);
        assertEquals("API_ERR_INVALID_STATE", api.getApiErrorString());

        // All three documents are fed and sorted, so the feeder is empty when feeding is tried
        // again. That shows up as a device error, while the USB and sorter errors stay at none.
        for (int doc = 1; doc <= 3; doc++) {
            feed();
            assertTrue(api.setPocket(doc, 1));
        }
        api.stopFeeding();
        assertFalse(api.startFeeding());
        assertEquals(DEVICE_ERR_FEEDER_EMPTY, api.getDeviceError());
        assertEquals("DEVICE_ERR_FEEDER_EMPTY", api.getDeviceErrorString());
        assertEquals(USB_ERR_NONE, api.getUsbError());
        assertEquals("USB_ERR_NONE", api.getUsbErrorString());
        assertEquals(ERR_NONE, api.getSorterError());
        assertEquals("ERR_NONE", api.getSorterErrorString());

        // An engine number above VAPI_ENGINE_MAX is reported both as the return value and through
        // getError, which is a separate error family from getApiError.
        assertEquals(VAPI_ERR_INVALID_PARAM, api.setDeviceEngine(VAPI_ENGINE_MAX + 1));
        assertEquals(VAPI_ERR_INVALID_PARAM, api.getError());
        assertEquals("VAPI_ERR_INVALID_PARAM", api.getErrorString());
    }

    @Test
    public void configuresScanning() {
        DeviceParameters set = new DeviceParameters();
        set.bMICREnable = TRUE;
        set.bMICRSaveSamples = 2;
        set.nMICRFont = MICR_FONT_CMC7_OCR;
        set.nMICRSpaces = SPACES_ALL;
        set.nFeedingMode = DROP_FEED;
        set.cRejectSymbol = '?';
        set.ImagePropertiesFront2.ColorDepth = 8;
        set.ImagePropertiesRear1.Paging = PAGING_SINGLE_MULTI;
        set.ImagePropertiesRear2.Threshold = 77;
        set.SnippetProperties0.Properties.Color = SNIPPET_COLOR_COLOR;
        set.SnippetProperties9.Properties.Compression = 5;
        // Settings spread over the MICR, feeding, image and snippet groups must all read back
        // unchanged.
        assertTrue(api.setDeviceParameters(set));

        DeviceParameters got = api.getDeviceParameters();
        assertEquals(TRUE, got.bMICREnable);
        assertEquals(2, got.bMICRSaveSamples);
        assertEquals(MICR_FONT_CMC7_OCR, got.nMICRFont);
        assertEquals(SPACES_ALL, got.nMICRSpaces);
        assertEquals(DROP_FEED, got.nFeedingMode);
        assertEquals('?', got.cRejectSymbol);
        assertEquals(8, got.ImagePropertiesFront2.ColorDepth);
        assertEquals(PAGING_SINGLE_MULTI, got.ImagePropertiesRear1.Paging);
        assertEquals(77, got.ImagePropertiesRear2.Threshold);
        assertEquals(SNIPPET_COLOR_COLOR, got.SnippetProperties0.Properties.Color);
        assertEquals(5, got.SnippetProperties9.Properties.Compression);
        // A field the test never set comes back as FALSE.
        assertEquals(FALSE, got.bPrintEnable);

        assertTrue(api.setDeviceParametersDefault());
        // The default parameters turn MICR reading on.
        assertEquals(TRUE, api.getDeviceParameters().bMICREnable);
    }

    @Test
    public void keepsSorterParameters() {
        Parameter first = api.getSorterParameter((short) 0);
        assertFalse(Utils.byteToString(first.sDescription).isEmpty());
        // A fresh sorter parameter holds its default value, and setting it to its own maximum is
        // accepted.
        assertEquals(first.usDefault, first.usValue);
        assertTrue(api.setSorterParameter((short) 0, first.usMax));
        assertEquals(first.usMax, api.getSorterParameter((short) 0).usValue);
    }

    @Test
    public void keepsTransportSettings() {
        // Transport settings are taken while the device is still in its start-up state; once it is
        // on-line, setMaxDPM is refused.
        assertTrue(api.setMaxDPM(60));
        assertEquals(60, api.getMaxDPM());
        assertEquals(60, ((int[]) api.getDeviceFeature(DEVICE_FEATURE_DPM))[0]);
        assertTrue(api.setFeederLimit((byte) FEEDER_SMALL));
        assertEquals(FEEDER_SMALL, ((int[]) api.getDeviceFeature(DEVICE_FEATURE_FEEDER_LIMIT))[0]);
        assertTrue(api.setAGPLines((byte) AGP_2_LINES));
        assertTrue(api.setHandDropDly(250));
        assertTrue(api.setImageAdjustment((short) 10, (short) 20, true));
        assertTrue(api.setFeedingMode((byte) FEEDING_FLOWMODE));
        // Two pockets are available, but after the limit is set to 1, pocket 2 is refused for a
        // fed document while pocket 1 is still accepted.
        assertEquals(2, api.getAvailablePockets());
        assertTrue(api.setMaxPocket((byte) 1));
        feed();
        assertFalse(api.setPocket(1, 2));
        assertTrue(api.setPocket(1, 1));
    }

    @Test
    public void feedsAndSortsDocuments() {
        assertTrue(api.onLine());
        assertFalse(api.isFeederEmpty());
        // The track is free before feeding and busy while a document sits in it. Sorting the
        // document into a pocket frees it again.
        assertTrue(api.isTrackFree());
        assertTrue(api.startFeeding());
        assertFalse(api.isTrackFree());
        // Document 1 measures 175. The int array is an extra output argument.
        assertEquals(175, api.getDocumentLength(1, new int[1]));
        assertEquals("Cheque", Utils.getDocumentTypeString(api.getDocumentType(1)));
        assertTrue(api.disableDownStreamImage(1));
        assertTrue(api.setPocket(1, 1));
        assertTrue(api.isTrackFree());

        feed();
        assertEquals("Card", Utils.getDocumentTypeString(api.getDocumentType(2)));
        // freeTrack clears the track without sorting the document.
        assertTrue(api.freeTrack(2));
        assertTrue(api.isTrackFree());

        feed();
        boolean[] doubleFed = new boolean[1];
        // Document 3 is flagged as double-fed. Document 1 can still be queried after it was
        // sorted, and it is not flagged.
        assertTrue(api.getDoubleFeedingResult(3, doubleFed));
        assertTrue(doubleFed[0]);
        assertTrue(api.getDoubleFeedingResult(1, doubleFed));
        assertFalse(doubleFed[0]);
        // The value starts at -1, so reading 0 afterwards proves the call wrote it.
        int[] full = { -1 };
        assertTrue(api.getFullPocketStatus(full, false));
        assertEquals(0, full[0]);
        assertTrue(api.setPocket(3, 2));
        assertTrue(api.stopFeeding());
        // After the third document the feeder is empty.
        assertTrue(api.isFeederEmpty());
    }

    @Test
    public void readsCodelines() {
        assertTrue(api.setDeviceParametersDefault());
        feed();
        assertEquals(CHEQUE_1, api.getMicrCodeline());
        // The OCR read of document 1 gives the same codeline as the MICR read.
        assertEquals(CHEQUE_1, api.getOCRCodeline(null, OCR1_OCRB, 0));

        assertTrue(api.setPocket(1, 1));
        feed();
        // Asking for the MICR codeline of the second document returns error text that carries the
        // API error code, instead of a codeline.
        assertEquals(" ErrorCode  " + API_ERR_INVALID_STATE, api.getMicrCodeline());
    }

    @Test
    public void readsMagneticCard() {
        feed();
        // Document 1 has to be sorted before document 2, the card, can be fed and its stripe read.
        assertTrue(api.setPocket(1, 1));
        feed();
        assertEquals(CARD_2, api.getMagCardResult(MAGCARD_MIN_BUFFER_LEN));
    }

    @Test
    public void printsOnDocuments() {
        // Printing is off after start-up, so the defaults are loaded first to allow printing.
        assertTrue(api.setDeviceParametersDefault());
        feed();
        assertTrue(api.sendPrinterData(1, new LogFont("Arial", LogFont.FW_BOLD), Native.toByteArray("PAID"), 0,
                null, 0, 0));
        // After printing the four bytes of PAID, the test expects the drop counter to read 4.
        assertEquals(4, api.readPrinterDropsCounter());
        boolean[] inserted = new boolean[1];
        api.getPrinterCartridgeInfo(inserted);
        assertTrue(inserted[0]);
        assertTrue(api.enableFranking(1, TRUE));
        assertTrue(api.setPocket(1, 1));
        // The franking counter only moves once the franked document has been sorted.
        assertEquals(1, api.getHistoricalCounter(COUNTER_FRANKING));
        assertTrue(api.ResetPrinterDropsCounter());
        assertEquals(0, api.readPrinterDropsCounter());
    }

    @Test
    public void keepsVirtualEndorsement() {
        // A rectangle goes in as four ints, and the font goes in as a single-element array. Both
        // must read back as they were set.
        int[] rect = { 10, 20, 110, 40 };
        assertTrue(api.setVirtualEndorsementProperty(ENDORSEMENT_AREA_PAYEE, ENDORSEMENT_PARAM_RECT, rect));
        assertTrue(api.setVirtualEndorsementProperty(ENDORSEMENT_AREA_PAYEE, ENDORSEMENT_PARAM_FONT, new int[] { 12 }));
        assertArrayEquals(rect, api.getVirtualEndorsementProperty(ENDORSEMENT_AREA_PAYEE, ENDORSEMENT_PARAM_RECT));
        assertEquals(12, api.getVirtualEndorsementProperty(ENDORSEMENT_AREA_PAYEE, ENDORSEMENT_PARAM_FONT)[0]);
        assertTrue(api.setVirtualEndorsement(ENDORSEMENT_AREA_PAYEE, Native.toByteArray("PAY TO"), null,
                ENDORSEMENT_BMP_FILE));
    }

    @Test
    public void countsSortedDocuments() {
        feed();
        assertTrue(api.setPocket(1, 1));
        feed();
        assertTrue(api.setPocket(2, 2));
        // Document 2 is the card, so two sorted documents count 2 documents and 1 card. Resetting
        // the document counter leaves the card counter as it was.
        assertEquals(2, api.getHistoricalCounter(COUNTER_DOCS));
        assertEquals(1, api.getHistoricalCounter(COUNTER_CARDS));
        assertTrue(api.resetHistoricalCounter(COUNTER_DOCS));
        assertEquals(0, api.getHistoricalCounter(COUNTER_DOCS));
        assertEquals(1, api.getHistoricalCounter(COUNTER_CARDS));
    }

    @Test
    public void loopsTheSerialPort() {
        // Bytes written to the serial port come back to be read. The pending length drops to 0
        // once all five bytes are read.
        assertTrue(api.rs232SetBaud(9600));
        assertTrue(api.rs232Write("HELLO".getBytes()));
        assertEquals(5, api.rs232GetLen());
        assertEquals("HELLO", api.rs232Read(5));
        assertEquals(0, api.rs232GetLen());
    }

    @Test
    public void readsIdCard() {
        String serial = api.getSerialNumber();
        StringBuilder hex = new StringBuilder();
        // Each byte of the serial number becomes two uppercase hex digits, and the encrypted ID
        // card text must start with these.
        for (byte b : serial.getBytes())
            hex.append(Utils.ConvertToHex(b, 2));
        assertTrue(api.readCryptedIDCard().startsWith(hex.toString()));

        assertTrue(api.setMaxDPM(60));
        Devices[] devices = new Devices[1];
        // The buffer size of 256 is passed in an array. The call fills devices[0], whose serial
        // number is padded, hence the trim, and whose maxDPM reflects the 60 set just before.
        assertTrue(api.getIDCardDescription(new int[] { 256 }, devices).contains(serial));
        assertEquals(serial, new String(devices[0].serialNumber).trim());
        assertEquals(60, devices[0].maxDPM);
        assertTrue(devices[0].micrE13B);

        // An upgrade to 16 fails, and the failure is reported as a device error.
        assertFalse(api.upGradeIDCard(16));
        assertEquals(DEVICE_ERR_UPGRADE_UNSUCCESSFUL, api.getDeviceError());
    }

    @Test
    public void freesImageBuffers() {
        // Arrays whose only element is null are accepted.
        assertTrue(api.freeImagesBuffer(new ImagesStruct[1]));
        assertTrue(api.freeSnippetBuffer(new ImagesStruct[1]));
    }

    @Test
    public void refusesCallsBeforeStartUpAndAfterShutDown() {
        // With deviceID set to 0, calls are refused with an invalid-device error. After shutDown,
        // the same call is refused for the device state instead.
        api.deviceID = 0;
        assertFalse(api.onLine());
        assertApiError(API_ERR_INVALID_DEV_ID);

        assertEquals(1, api.startUp(Utils.getHWnd(frame)));
        assertTrue(api.shutDown());
        assertFalse(api.onLine());
        assertApiError(API_ERR_INVALID_STATE);
    }

    @Test
    public void refusesCallsInTheWrongState() {
        assertTrue(api.onLine());
        // While on-line, transport settings and stopFeeding are refused. While feeding, going
        // on-line again is refused.
        assertFalse(api.setMaxDPM(50));
        assertApiError(API_ERR_INVALID_STATE);
        assertFalse(api.stopFeeding());
        assertApiError(API_ERR_INVALID_STATE);
        assertTrue(api.startFeeding());
        assertFalse(api.onLine());
        assertApiError(API_ERR_INVALID_STATE);
        // printing is off in the device parameters
        assertFalse(api.sendPrinterData(1, new LogFont(), Native.toByteArray("X"), 0, null, 0, 0));
        assertApiError(API_ERR_INVALID_STATE);
    }

    @Test
    public void refusesValuesOutOfRange() {
        assertFalse(api.setMaxDPM(101));
        assertApiError(API_ERR_INVALID_PARAM);
        // The refused 101 leaves the maximum at 100.
        assertEquals(100, api.getMaxDPM());
        // AGP_2_LINES is accepted, but 3 lines is out of range.
        assertFalse(api.setAGPLines((byte) 3));
        assertApiError(API_ERR_INVALID_PARAM);
        Parameter first = api.getSorterParameter((short) 0);
        // One above the parameter's own maximum is refused.
        assertFalse(api.setSorterParameter((short) 0, (short) (first.usMax + 1)));
        assertApiError(API_ERR_INVALID_PARAM);
        assertFalse(api.setVirtualEndorsementProperty(ENDORSEMENT_AREA_LAST + 1, ENDORSEMENT_PARAM_FONT, new int[1]));
        assertApiError(API_ERR_INVALID_PARAM);
        // A refused feature query still returns an array, with four zeros.
        assertTrue(Arrays.equals(new int[4], (int[]) api.getDeviceFeature(DEVICE_FEATURE_OCR_MICR)));
        assertApiError(API_ERR_INVALID_PARAM);
        feed();
        // Pocket 3 is beyond the two that are available.
        assertFalse(api.setPocket(1, 3));
        assertApiError(API_ERR_INVALID_PARAM);
        // Refused reads give an empty string or 0, and getApiError holds the reason.
        assertEquals("", api.getOCRCodeline(null, OCR1_OCRAN + 1, 0));
        assertApiError(API_ERR_INVALID_PARAM);
        assertEquals(0, api.getHistoricalCounter(COUNTER_LAST + 1));
        assertApiError(API_ERR_INVALID_PARAM);
    }
}
