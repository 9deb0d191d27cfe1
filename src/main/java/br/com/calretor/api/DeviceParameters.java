/*
 * JNA mirror of the scanner's device settings block: MICR options, four image property sets, ten
 * snippet definitions, then print, single-document and feeding-mode flags. The nested
 * ImageProperties and SnippetProperties members are embedded inline, so their fields sit
 * contiguously inside this structure rather than behind pointers. The GetDeviceParameters and
 * SetDeviceParameters entries in Utils name this structure in their symbols.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

/**
 * FieldOrder must list every field in native declaration order, because JNA computes offsets from
 * this list and not from Java declaration order.
 */
@Structure.FieldOrder({"bMICREnable", "nMICRFont", "bMICRSaveSamples", "nMICRSpaces", "cRejectSymbol", "nReserved",
        "bReserved", "ImagePropertiesFront1", "ImagePropertiesFront2", "ImagePropertiesRear1", "ImagePropertiesRear2",
        "SnippetProperties0", "SnippetProperties1", "SnippetProperties2", "SnippetProperties3", "SnippetProperties4",
        "SnippetProperties5", "SnippetProperties6", "SnippetProperties7", "SnippetProperties8", "SnippetProperties9",
        "bPrintEnable", "bOneDoc", "nFeedingMode"})
public class DeviceParameters extends Structure {

    // MSVC alignment pads each member to its natural boundary, so the Java layout lines up with
    // the native one.
    public DeviceParameters(){
        this.setAlignType(Structure.ALIGN_MSVC);
    }

    public int bMICREnable;
    public int nMICRFont;
    public int bMICRSaveSamples;
    public int nMICRSpaces;
    //TODO verificar se é short
    public char cRejectSymbol;
    //TODO verificar se é short
    public int nReserved;
    //TODO verificar se é short
    public int bReserved;
    // Embedded by value: each ImageProperties takes five ints inline, so the order of these four
    // fields fixes their offsets.
    public ImageProperties ImagePropertiesFront1 = new ImageProperties();
    public ImageProperties ImagePropertiesFront2 = new ImageProperties();
    public ImageProperties ImagePropertiesRear1 = new ImageProperties();
    public ImageProperties ImagePropertiesRear2 = new ImageProperties();

    // Ten inline snippet slots, each an Enable int, a Front int and an eight-int Snippet, so ten
    // ints apiece.
    public SnippetProperties SnippetProperties0 = new SnippetProperties();
    public SnippetProperties SnippetProperties1 = new SnippetProperties();
    public SnippetProperties SnippetProperties2 = new SnippetProperties();
    public SnippetProperties SnippetProperties3 = new SnippetProperties();
    public SnippetProperties SnippetProperties4 = new SnippetProperties();
    public SnippetProperties SnippetProperties5 = new SnippetProperties();
    public SnippetProperties SnippetProperties6 = new SnippetProperties();
    public SnippetProperties SnippetProperties7 = new SnippetProperties();
    public SnippetProperties SnippetProperties8 = new SnippetProperties();
    public SnippetProperties SnippetProperties9 = new SnippetProperties();

    public int bPrintEnable;
    //TODO verificar se é short
    public int bOneDoc;
    public int nFeedingMode;
}
