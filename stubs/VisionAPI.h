/* Stand-in for the Panini Vision scanner driver, not the real one: the types that
 * VisionAPI.c and MvxApiHlp.c share, laid out as JNA lays out the Java classes of
 * br.com.calretor.api on Linux (a Java char is a 4-byte wchar_t, a boolean a 4-byte int). */
#ifndef VISIONAPI_STANDIN_H
#define VISIONAPI_STANDIN_H

#include <wchar.h>

typedef unsigned int DWORD;

/* Declares a function under the decorated name that the Java side looks up, then defines it. */
#define API(ret, name, symbol, params) ret name params __asm__(symbol); ret name params

typedef struct { int Format, Paging, Resolution, ColorDepth, Threshold; } ImageProperties;
typedef struct { int Xposition, Yposition, Width, Height, Orientation, Color, Compression, Millimeters; } Snippet;
typedef struct { int Enable, Front; Snippet Properties; } SnippetProperties;

typedef struct {
    int bMICREnable, nMICRFont, bMICRSaveSamples, nMICRSpaces;
    wchar_t cRejectSymbol;
    int nReserved, bReserved;
    ImageProperties ImagePropertiesFront1, ImagePropertiesFront2, ImagePropertiesRear1, ImagePropertiesRear2;
    SnippetProperties SnippetProperties[10];
    int bPrintEnable, bOneDoc, nFeedingMode;
} DeviceParameters;

typedef struct {
    int lfHeight, lfWidth, lfEscapement, lfOrientation, lfWeight;
    unsigned char lfItalic, lfUnderline, lfStrikeOut, lfCharSet;
    unsigned char lfOutPrecision, lfClipPrecision, lfQuality, lfPitchAndFamily;
    char lfFaceName[32];
} LOGFONTA;

typedef struct {
    wchar_t serialNumber[11];
    unsigned char feederLimit, maxDPM;
    int micrE13B, micrCMC7, micrAUTO, inkjet, inkjetMultiline, inkjetGraphic;
    unsigned char inkjetLines;
    int imageFront, imageFrontClr, imageFrontDropOut, imageRear, imageRearClr, imageRearDropOut;
    int ocrAB, ocrMicr, ocrBarcode1D, ocrBarcode2D;
} Devices;

/* The VisionAPI exports that the helper calls */
int SetDeviceParameters(DWORD id, DeviceParameters p) __asm__("?SetDeviceParameters@@YGHKU_DeviceParameters@@@Z");
int SendPrinterData(DWORD id, DWORD head, LOGFONTA font, char *text, DWORD textStart, char *bmp, DWORD bmpStart,
                    DWORD srcType) __asm__("?SendPrinterData@@YGHKKUtagLOGFONTA@@PADK1KK@Z");
int GetIDCardDescription(DWORD id, char **desc, int *devType, Devices *dev)
    __asm__("?GetIDCardDescription@@YGHKPAPADPAHPAU_tagDevices@@@Z");

#endif
