/*
 * Drives one scanner through VisionAPIImpl from main: an AWT window supplies the handle for
 * start-up, DeviceParameters and a DPM limit set the device up before it goes on-line, and a loop
 * feeds documents until the feeder reports empty. Each document is queried, endorsed and pocketed
 * between startFeeding and stopFeeding, using the locally counted document number.
 */
import br.com.calretor.api.DeviceParameters;
import br.com.calretor.api.LogFont;
import br.com.calretor.api.VAPIInterface;
import br.com.calretor.api.impl.Utils;
import br.com.calretor.api.impl.VisionAPIImpl;

import com.sun.jna.Native;

import java.awt.Frame;

/**
 * Scans every document of the feeder: starts the scanner from a small window, sets it up,
 * reads, endorses and sorts each document, then prints the counters and shuts it down.
 * Run it as the README says; on the stand-in of stubs/ the documents come from VISIONAPI_FEEDER.
 */
public class ScanExample {

    public static void main(String[] args) {
        Frame frame = new Frame("Vision scanner");
        frame.setSize(240, 80);
        // Shown before startUp, which receives this window's handle through Utils.getHWnd.
        frame.setVisible(true);

        VisionAPIImpl scanner = new VisionAPIImpl();
        System.out.println("library " + scanner.getVersion() + ", API " + scanner.getApiRelease());
        System.out.println("start-up: device " + scanner.startUp(Utils.getHWnd(frame)) + ", serial "
                + scanner.getSerialNumber() + ", " + Utils.deviceTypeString(
                ((int[]) scanner.getDeviceFeature(VAPIInterface.DEVICE_FEATURE_DEVICE_TYPE))[0]));

        DeviceParameters parameters = new DeviceParameters();
        parameters.bMICREnable = VAPIInterface.TRUE;
        parameters.nMICRFont = VAPIInterface.MICR_FONT_E13B;
        parameters.bPrintEnable = VAPIInterface.PRINTER_ENABLE_LEADING_EDGE;
        System.out.println("device parameters set: " + scanner.setDeviceParameters(parameters));
        // The value is read back after setting so the output shows what the device accepted.
        System.out.println("max DPM 60 set: " + scanner.setMaxDPM(60) + ", reads back " + scanner.getMaxDPM());
        System.out.println("on-line: " + scanner.onLine() + ", state " + scanner.getDeviceStateString());

        LogFont font = new LogFont("Arial", LogFont.FW_NORMAL);
        int doc = 0;    // the scanner numbers the documents 1, 2, 3... as it feeds them
        while (!scanner.isFeederEmpty()) {
            // On refusal the loop ends without calling stopFeeding, and doc is not advanced.
            if (!scanner.startFeeding()) {
                System.out.println("feeding refused: " + scanner.getDeviceErrorString());
                break;
            }
            // Incremented only after a successful feed, so the first document queried is 1.
            doc++;
            int type = scanner.getDocumentType(doc);
            // One-element array used as an out parameter for the double-feed flag.
            boolean[] doubleFed = new boolean[1];
            scanner.getDoubleFeedingResult(doc, doubleFed);
            // Cards are read from the magnetic stripe; every other type is read as a MICR
            // codeline.
            String read = type == VAPIInterface.DOC_TYPE_CARD
                    ? "stripe " + scanner.getMagCardResult(VAPIInterface.MAGCARD_MIN_BUFFER_LEN)
                    : "codeline " + scanner.getMicrCodeline();
            // Native.toByteArray appends a terminating zero byte, so "PAID 3" becomes 7 bytes.
            boolean printed = scanner.sendPrinterData(1, font, Native.toByteArray("PAID " + doc), 0, null, 0, 0);
            // A card or a double-fed document goes to pocket 2; a single cheque goes to pocket 1.
            int pocket = type == VAPIInterface.DOC_TYPE_CARD || doubleFed[0] ? 2 : 1;
            System.out.println("document " + doc + ": " + Utils.getDocumentTypeString(type) + ", "
                    + scanner.getDocumentLength(doc, null) + " mm" + (doubleFed[0] ? ", double fed" : "") + ", "
                    + read + ", endorsed " + printed + ", pocket " + pocket + " " + scanner.setPocket(doc, pocket));
            scanner.stopFeeding();
        }

        System.out.println("counters: documents " + scanner.getHistoricalCounter(VAPIInterface.COUNTER_DOCS)
                + ", cards " + scanner.getHistoricalCounter(VAPIInterface.COUNTER_CARDS)
                + ", printer drops " + scanner.readPrinterDropsCounter());
        System.out.println("shut down: " + scanner.shutDown() + ", state " + scanner.getDeviceStateString());
        // Called after shutDown; the frame whose handle was passed at start-up is disposed last.
        scanner.destroy();
        frame.dispose();
    }
}
