package br.com.calretor.api;

import com.sun.jna.Structure;

public class Parameter extends Structure {

	public Parameter(){
		this.setAlignType(Structure.ALIGN_MSVC);
	}

	public StringBuffer sDescription = new StringBuffer(35);
	public StringBuffer sUnit = new StringBuffer(5);
	public short usValue;
	public short usDefault;
	public short usMin;
	public short usMax;
	
}
