/*
 * Checks how Utils names the image formats and turns bytes, ints and booleans into other forms,
 * using fixed inputs with known expected results.
 */
package br.com.calretor.api.impl;

import static org.junit.Assert.*;

import br.com.calretor.api.VAPIInterface;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void namesImageFormats() {
        assertEquals("TIFF", Utils.getJaiFileFormatName(VAPIInterface.FORMAT_GIV));
        assertEquals(".tif", Utils.getExtension(VAPIInterface.FORMAT_GIV));
        assertEquals("JPEG", Utils.getJaiFileFormatName(VAPIInterface.FORMAT_JPEG_COLOR));
        assertEquals(".jpeg", Utils.getExtension(VAPIInterface.FORMAT_JPEG_COLOR));
        assertEquals("BMP", Utils.getJaiFileFormatName(VAPIInterface.FORMAT_BMP_TRUE_COLOR));
        assertEquals(".bmp", Utils.getExtension(VAPIInterface.FORMAT_BMP_TRUE_COLOR));
    }

    @Test
    public void convertsValues() {
        // A negative byte is read as unsigned, and the width only pads: -1 with width 1 still
        // gives the two digits FF, while 200 with width 4 is padded to 00C8.
        assertEquals("0A", Utils.ConvertToHex((byte) 10, 2));
        assertEquals("FF", Utils.ConvertToHex((byte) -1, 1));
        assertEquals("00C8", Utils.ConvertToHex(200, 4));
        // The string ends at the first zero byte, so the c after it is dropped.
        assertEquals("ab", Utils.byteToString(new byte[] { 'a', 'b', 0, 'c' }));
        assertEquals("abc", Utils.byteToString(new byte[] { 'a', 'b', 'c' }));
        assertTrue(Utils.intToBool(1));
        // Only 1 counts as true here; -1 gives false.
        assertFalse(Utils.intToBool(-1));
        assertEquals(1, Utils.boolTInt(true));
        assertEquals(0, Utils.boolTInt(false));
        assertEquals(2, Utils.getArrayIndex(new int[] { 5, 7, 9 }, 9));
        // A value that is not in the array gives 0.
        assertEquals(0, Utils.getArrayIndex(new int[] { 5, 7, 9 }, 4));
    }
}
