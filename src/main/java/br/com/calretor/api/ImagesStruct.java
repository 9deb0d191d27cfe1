package br.com.calretor.api;

import com.sun.jna.Structure;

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
