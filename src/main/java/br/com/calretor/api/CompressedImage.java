/*
 * JNA struct pairing a native pointer to image bytes with their length, using MSVC alignment;
 * ByRef passes it by pointer.
 */
package br.com.calretor.api;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"pBuffer", "bufferLen"})
public class CompressedImage extends Structure {
    public CompressedImage(){
        this.setAlignType(Structure.ALIGN_MSVC);
    }

    public Pointer pBuffer;
    public int bufferLen;

    public static class ByRef extends CompressedImage implements Structure.ByReference {

    }
}
