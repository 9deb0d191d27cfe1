/*
 * JNA struct pairing Enable and Front ints with an inline Snippet, forming one DeviceParameters
 * snippet slot.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

@Structure.FieldOrder({"Enable", "Front", "Properties"})
public class SnippetProperties extends Structure {
    public SnippetProperties(){
        this.setAlignType(Structure.ALIGN_MSVC);
    }

    public int Enable;
    public int Front;
    public Snippet Properties = new Snippet();
}
