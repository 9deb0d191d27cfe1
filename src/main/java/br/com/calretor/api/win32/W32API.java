package br.com.calretor.api.win32;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

public interface W32API {

    // A window handle; its string form ends in '@' and the handle's address in plain hex
    public static class HWND extends PointerType {

        public HWND() {
        }

        public String toString() {
            return "HWND@" + Long.toHexString(Pointer.nativeValue(getPointer()));
        }
    }
}
