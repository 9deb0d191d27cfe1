/*
 * JNA struct for one sorter parameter: 35- and 5-byte text buffers for description and unit, then
 * value, default, minimum and maximum as shorts.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

@Structure.FieldOrder({"sDescription", "sUnit", "usValue", "usDefault", "usMin", "usMax"})
public class Parameter extends Structure {

	public Parameter(){
		this.setAlignType(Structure.ALIGN_MSVC);
	}

	public byte[] sDescription = new byte[35];
	public byte[] sUnit = new byte[5];
	public short usValue;
	public short usDefault;
	public short usMin;
	public short usMax;
	
}
