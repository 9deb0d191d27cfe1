/* Stand-in for MvxApiHlp, the helper of the Panini Vision scanner driver, not the real one:
 * like the real helper it turns plain arguments into the driver's structures and calls the
 * driver's own exports, here those of the VisionAPI stand-in (VisionAPI.c), so that both
 * work on one device. */
#include <stdio.h>
#include <string.h>
#include "VisionAPI.h"

#define IMAGE(n) int n##Format, int n##ColorDepth, int n##Paging, int n##Resolution, int n##Threshold
#define SNIPPET(n) int Enable##n, int Front##n, int Color##n, int Height##n, int Width##n, int Millimeters##n, \
                   int Orientation##n, int Xposition##n, int Yposition##n, int Compression##n
#define SET_IMAGE(n) p.ImageProperties##n = (ImageProperties) { n##Format, n##Paging, n##Resolution, n##ColorDepth, \
                                                                n##Threshold }
#define SET_SNIPPET(n) p.SnippetProperties[n] = (SnippetProperties) { Enable##n, Front##n, { Xposition##n, \
                           Yposition##n, Width##n, Height##n, Orientation##n, Color##n, Compression##n, Millimeters##n } }

API(int, SetParamsHelpDefault, "?SetParamsHelpDefault@@YGHK@Z", (DWORD id))
{
    DeviceParameters p;
    memset(&p, 0, sizeof p);
    p.bMICREnable = 1;
    p.nMICRFont = 1;      /* MICR_FONT_E13B */
    p.bPrintEnable = 1;   /* PRINTER_ENABLE_LEADING_EDGE */
    return SetDeviceParameters(id, p);
}

API(int, SetParamsHelp2,
    "?SetParamsHelp2@@YGHKHHIIIIHHHDIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIII@Z",
    (DWORD id, int bMICREnable, int bMICRSaveSamples, int nMICRFont, int nMICRSpaces, int nReserved, int nFeedingMode,
     int bOneDoc, int bPrintEnable, int bReserved, char cRejectSymbol, IMAGE(Front1), IMAGE(Front2), IMAGE(Rear1),
     IMAGE(Rear2), SNIPPET(0), SNIPPET(1), SNIPPET(2), SNIPPET(3), SNIPPET(4), SNIPPET(5), SNIPPET(6), SNIPPET(7),
     SNIPPET(8), SNIPPET(9)))
{
    DeviceParameters p;
    memset(&p, 0, sizeof p);
    p.bMICREnable = bMICREnable;
    p.bMICRSaveSamples = bMICRSaveSamples;
    p.nMICRFont = nMICRFont;
    p.nMICRSpaces = nMICRSpaces;
    p.nReserved = nReserved;
    p.nFeedingMode = nFeedingMode;
    p.bOneDoc = bOneDoc;
    p.bPrintEnable = bPrintEnable;
    p.bReserved = bReserved;
    p.cRejectSymbol = cRejectSymbol;
    SET_IMAGE(Front1);
    SET_IMAGE(Front2);
    SET_IMAGE(Rear1);
    SET_IMAGE(Rear2);
    SET_SNIPPET(0);
    SET_SNIPPET(1);
    SET_SNIPPET(2);
    SET_SNIPPET(3);
    SET_SNIPPET(4);
    SET_SNIPPET(5);
    SET_SNIPPET(6);
    SET_SNIPPET(7);
    SET_SNIPPET(8);
    SET_SNIPPET(9);
    return SetDeviceParameters(id, p);
}

API(int, SendPrintDataHelp, "?SendPrintDataHelp@@YGHKKPAUtagLOGFONTA@@PADK1KK@Z",
    (DWORD id, DWORD head, LOGFONTA *font, char *text, DWORD textStart, char *bmp, DWORD bmpStart, DWORD srcType))
{
    return SendPrinterData(id, head, *font, text, textStart, bmp, bmpStart, srcType);
}

API(int, GetIDCardDescHelp, "?GetIDCardDescHelp@@YGHKPADJPAU_tagDevices@@@Z", (DWORD id, char *out, int len, Devices *d))
{
    char *desc;
    int type;
    if (!GetIDCardDescription(id, &desc, &type, d))
        return 0;
    snprintf(out, len, "%s", desc);
    return 1;
}
