/*
 * JNA copy of the Windows LOGFONTA font description, plus the Win32 constants for its weight,
 * charset, precision, quality and pitch fields. Fields start with defaults (height -13, bold,
 * default charset, proof quality), so the no-argument constructor gives a usable font with an
 * empty face name. The named constructors copy the face name's bytes into the fixed 32-byte
 * buffer.
 */
package br.com.calretor.api;

import com.sun.jna.Structure;

@Structure.FieldOrder({"lfHeight", "lfWidth", "lfEscapement", "lfOrientation", "lfWeight", "lfItalic", "lfUnderline",
        "lfStrikeOut", "lfCharSet", "lfOutPrecision", "lfClipPrecision", "lfQuality", "lfPitchAndFamily", "lfFaceName"})
public class LogFont extends Structure {

    //Font Weight Values
    public static final int FW_DONTCARE = 0;
    // Weights run from 100 to 900 in steps of 100; alias pairs such as EXTRALIGHT and ULTRALIGHT
    // share one value.
    public static final int FW_THIN = 100;
    public static final int FW_EXTRALIGHT = 200;
    public static final int FW_ULTRALIGHT = 200;
    public static final int FW_LIGHT = 300;
    public static final int FW_NORMAL = 400;
    public static final int FW_REGULAR = 400;
    public static final int FW_MEDIUM = 500;
    public static final int FW_SEMIBOLD = 600;
    public static final int FW_DEMIBOLD = 600;
    public static final int FW_BOLD = 700;
    public static final int FW_EXTRABOLD = 800;
    public static final int FW_ULTRABOLD = 800;
    public static final int FW_HEAVY = 900;
    public static final int FW_BLACK = 900;

    //Charset Values
    public static final byte ANSI_CHARSET = 0;
    // Codes above 127 need the byte cast, so they read as negative in Java (178 becomes -78) but
    // keep the unsigned bit pattern the native BYTE field expects.
    public static final byte ARABIC_CHARSET = (byte) 178;
    public static final byte BALTIC_CHARSET = (byte) 186;
    public static final byte CHINESEBIG5_CHARSET = (byte) 136;
    public static final byte DEFAULT_CHARSET = 1;
    public static final byte EASTEUROPE_CHARSET = (byte) 238;
    public static final byte GB2312_CHARSET = (byte) 134;
    public static final byte GREEK_CHARSET = (byte) 161;
    public static final byte HANGEUL_CHARSET = (byte) 129;
    public static final byte HEBREW_CHARSET = (byte) 177;
    public static final byte JOHAB_CHARSET = (byte) 130;
    public static final byte MAC_CHARSET = 77;
    public static final byte OEM_CHARSET = (byte) 255;
    public static final byte RUSSIAN_CHARSET = (byte) 204;
    public static final byte SHIFTJIS_CHARSET = (byte) 128;
    public static final byte SYMBOL_CHARSET = 2;
    public static final byte THAI_CHARSET = (byte) 222;
    public static final byte TURKISH_CHARSET = (byte) 162;

    //OutPrecision Values
    public static final byte OUT_DEFAULT_PRECIS = 0;
    public static final byte OUT_DEVICE_PRECIS = 5;
    public static final byte OUT_OUTLINE_PRECIS = 8;
    public static final byte OUT_RASTER_PRECIS = 6;
    public static final byte OUT_STRING_PRECIS = 1;
    public static final byte OUT_STROKE_PRECIS = 3;
    public static final byte OUT_TT_ONLY_PRECIS = 7;
    public static final byte OUT_TT_PRECIS = 4;

    // ClipPrecision Values
    public static final byte CLIP_DEFAULT_PRECIS = 0;
    // 128 also needs the cast and reads back as -128 in Java.
    public static final byte CLIP_EMBEDDED = (byte) 128;
    public static final byte CLIP_LH_ANGLES = 16;
    public static final byte CLIP_STROKE_PRECIS = 2;

    // FontQuality Values
    public static final byte ANTIALIASED_QUALITY = 4;
    public static final byte DEFAULT_QUALITY = 0;
    public static final byte DRAFT_QUALITY = 1;
    public static final byte NONANTIALIASED_QUALITY = 3;
    public static final byte PROOF_QUALITY = 2;

    // PitchAndFamily Values
    public static final byte DEFAULT_PITCH = 0;
    public static final byte FIXED_PITCH = 1;
    public static final byte VARIABLE_PITCH = 2;
    // Pitch goes in the low bits and family in the high bits, so combine one of each with |, e.g.
    // FIXED_PITCH | FF_SWISS gives 33.
    public static final byte FF_DECORATIVE = 80;
    public static final byte FF_DONTCARE = 0;
    public static final byte FF_ROMAN = 16;
    public static final byte FF_SCRIPT = 64;
    public static final byte FF_SWISS = 32;

    // Length of lfFaceName
    public static final int LF_FACESIZE = 32;

    // Under the Win32 LOGFONT rule, a negative height requests a character height of 13 logical
    // units rather than a cell height.
    public int lfHeight = -13;
    public int lfWidth = 0;
    public int lfEscapement = 0;
    public int lfOrientation = 0;
    public int lfWeight = FW_BOLD;
    public byte lfItalic = 0;
    public byte lfUnderline = 0;
    public byte lfStrikeOut = 0;
    public byte lfCharSet = DEFAULT_CHARSET;
    public byte lfOutPrecision = 0;
    public byte lfClipPrecision = 0;
    public byte lfQuality = PROOF_QUALITY;
    public byte lfPitchAndFamily = 0;
    // The face name is inline and must stay NUL-terminated, which the constructors ensure by
    // copying at most 31 bytes.
    public byte lfFaceName[] = new byte[LF_FACESIZE];

    public LogFont()
    {
        this.setAlignType(Structure.ALIGN_MSVC);
    }

    // Encodes Name with the platform default charset and truncates it to 31 bytes, so byte 31
    // stays zero; a 40-byte name copies bytes 0 to 30. A null Name throws NullPointerException.
    public LogFont(String Name)
    {
        this.setAlignType(Structure.ALIGN_MSVC);
        System.arraycopy(Name.getBytes(), 0, this.lfFaceName, 0, Math.min(Name.getBytes().length, LF_FACESIZE - 1));
    }

    // Same truncating copy as above, then replaces the default bold weight with weight, normally
    // one of the FW_ constants.
    public LogFont(String Name, int weight)
    {
        this.setAlignType(Structure.ALIGN_MSVC);
        System.arraycopy(Name.getBytes(), 0, this.lfFaceName, 0, Math.min(Name.getBytes().length, LF_FACESIZE - 1));
        this.lfWeight = weight;
    }
}
