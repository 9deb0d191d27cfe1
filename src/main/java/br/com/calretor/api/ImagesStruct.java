/*
 * JNA struct for one captured document: its number, a pointer to back-to-back CompressedImage
 * entries, and a snippet flag; ByRef passes it by pointer.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

@Structure.FieldOrder({"DocNumber", "Image", "SnippetFront"})
public class ImagesStruct extends Structure {
    public ImagesStruct(){
        this.setAlignType(Structure.ALIGN_MSVC);
    }

    public int DocNumber;
    public CompressedImage.ByRef Image;
    public boolean SnippetFront;

    public static class ByRef extends ImagesStruct implements Structure.ByReference {

    }
}
