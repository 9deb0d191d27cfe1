/*
 * JNA mirror of a native device description: a serial number buffer, feeder and throughput limits,
 * an inkjet line count, and one flag per capability across MICR fonts, inkjet, front and rear
 * imaging, and OCR.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

@Structure.FieldOrder({"serialNumber", "feederLimit", "maxDPM", "micrE13B", "micrCMC7", "micrAUTO", "inkjet",
        "inkjetMultiline", "inkjetGraphic", "inkjetLines", "imageFront", "imageFrontClr", "imageFrontDropOut", "imageRear",
        "imageRearClr", "imageRearDropOut", "ocrAB", "ocrMicr", "ocrBarcode1D", "ocrBarcode2D"})
public class Devices extends Structure {

    public Devices(){
        this.setAlignType(Structure.ALIGN_MSVC);
    }

    // The char array is laid out inline, so DEVICE_SN_BUFFER_LEN directly sets part of the struct
    // size and the offset of every later field.
    public char serialNumber[] = new char[VAPIInterface.DEVICE_SN_BUFFER_LEN];
    public byte feederLimit;
    public byte maxDPM;
    public boolean micrE13B;
    public boolean micrCMC7;
    public boolean micrAUTO;
    public boolean inkjet;
    public boolean inkjetMultiline;
    public boolean inkjetGraphic;
    public byte inkjetLines;
    public boolean imageFront;
    public boolean imageFrontClr;
    public boolean imageFrontDropOut;
    public boolean imageRear;
    public boolean imageRearClr;
    public boolean imageRearDropOut;
    public boolean ocrAB;
    public boolean ocrMicr;
    public boolean ocrBarcode1D;
    public boolean ocrBarcode2D;
}
