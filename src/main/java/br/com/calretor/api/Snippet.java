/*
 * JNA struct of eight ints defining a rectangular image snippet: position, size, orientation,
 * colour, compression and a Millimeters setting. ByValue lets native calls take it by value.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

@Structure.FieldOrder({"Xposition", "Yposition", "Width", "Height", "Orientation", "Color", "Compression", "Millimeters"})
public class Snippet extends Structure {

    public Snippet(){
            this.setAlignType(Structure.ALIGN_MSVC);
    }

    public int Xposition;
    public int Yposition;
    public int Width;
    public int Height;
    public int Orientation;
    public int Color;
    public int Compression;
    public int Millimeters;

    public static class ByValue extends Snippet implements Structure.ByValue {

    }
}
