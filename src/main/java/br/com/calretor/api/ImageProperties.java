/*
 * JNA struct of five ints describing one image capture setting: format, paging, resolution, colour
 * depth and threshold.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

@Structure.FieldOrder({"Format", "Paging", "Resolution", "ColorDepth", "Threshold"})
public class ImageProperties extends Structure {
    public ImageProperties(){
        this.setAlignType(Structure.ALIGN_MSVC);
    }

    public int Format;
    public int Paging;
    public int Resolution;
    public int ColorDepth;
    public int Threshold;
}
