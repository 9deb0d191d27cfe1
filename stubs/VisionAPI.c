/* Stand-in for the Panini Vision scanner driver (VisionAPI), not the real driver: no scanner
 * is attached. It keeps one simulated device in memory so that the Java binding's own code
 * runs here. Documents come from the feeder file named by VISIONAPI_FEEDER, one a line:
 * "TYPE LENGTH_MM CODELINE...", TYPE being cheque, card (the rest is its magnetic stripe) or
 * double (a cheque that the double-feed sensor flags). Built with tcc, which exports the
 * decorated names as written. No images are made, and no ID card upgrade is ever accepted. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "VisionAPI.h"

#define NAME(code) case code: return #code;
#define COUNT(table) ((int) (sizeof(table) / sizeof(table[0])))

enum { VAPI_ERR_NONE = 0, VAPI_ERR_INVALID_PARAM = 3 };
enum { API_ERR_NONE = 0, API_ERR_INVALID_DEV_ID = 10, API_ERR_INVALID_PARAM = 12, API_ERR_INVALID_STATE = 13,
       API_ERR_DEVICE = 14 };
enum { DEVICE_ERR_NONE = 0, DEVICE_ERR_TRACK_NOT_CLEAR = 14, DEVICE_ERR_FEEDER_EMPTY = 30,
       DEVICE_ERR_UPGRADE_UNSUCCESSFUL = 43 };
enum { DeviceShutDown = 0, DeviceChangeParameters = 3, DeviceOnLine = 5, DeviceFeeding = 8 };
enum { CP = 1 << DeviceChangeParameters, ON = 1 << DeviceOnLine, FD = 1 << DeviceFeeding, UP = CP | ON | FD };

/* The constants' names, given by switches: tcc does not relocate a table of pointers in a shared library on Arm */
static const char *vapiErrorName(DWORD code)
{
    switch (code) { NAME(VAPI_ERR_NONE) NAME(VAPI_ERR_INVALID_PARAM) }
    return NULL;
}

static const char *apiErrorName(DWORD code)
{
    switch (code) {
    NAME(API_ERR_NONE) NAME(API_ERR_INVALID_DEV_ID) NAME(API_ERR_INVALID_PARAM) NAME(API_ERR_INVALID_STATE)
    NAME(API_ERR_DEVICE)
    }
    return NULL;
}

static const char *deviceErrorName(DWORD code)
{
    switch (code) {
    NAME(DEVICE_ERR_NONE) NAME(DEVICE_ERR_TRACK_NOT_CLEAR) NAME(DEVICE_ERR_FEEDER_EMPTY)
    NAME(DEVICE_ERR_UPGRADE_UNSUCCESSFUL)
    }
    return NULL;
}

static const char *stateName(DWORD state)
{
    switch (state) { NAME(DeviceShutDown) NAME(DeviceChangeParameters) NAME(DeviceOnLine) NAME(DeviceFeeding) }
    return NULL;
}

#define SERIAL "STANDIN001"
#define POCKETS 2
#define MAX_DOCS 256
#define TEXT_LEN 128
enum { DOC_TYPE_CHEQUE = 0, DOC_TYPE_CARD = 1 };
enum { COUNTER_DOCS, COUNTER_CARDS, COUNTER_FRANKING, COUNTERS };
enum { ENDORSEMENT_AREAS = 8, ENDORSEMENT_PARAM_RECT = 0, ENDORSEMENT_PARAMS = 6 };

typedef struct { char sDescription[35], sUnit[5]; unsigned short usValue, usDefault, usMin, usMax; } Parameter;
static const Parameter sorterDefaults[] = {
    { "Feeding timeout", "s", 10, 10, 1, 60 },
    { "Double feeding sensitivity", "%", 50, 50, 0, 100 },
    { "Gap between documents", "mm", 40, 40, 20, 100 },
};

typedef struct { int type, length, doubleFed, franked; char text[TEXT_LEN]; } Document;

static int engine;                       /* VApiSetDeviceEngine's choice, kept across start-ups */
static DWORD vapiError, apiError, deviceError;
static struct {
    int started, hwnd, state;
    unsigned message;
    Document docs[MAX_DOCS];
    int loaded, fed, track;               /* documents in the feeder file, fed so far, number in the track */
    DeviceParameters params;
    Parameter sorter[COUNT(sorterDefaults)];
    int maxDPM, feederLimit, agpLines, handDropDelay, feedingMode, maxPocket, baud;
    int contrast, brightness, adjustFront;
    DWORD counters[COUNTERS], drops;
    int endorsement[ENDORSEMENT_AREAS][ENDORSEMENT_PARAMS + 3];   /* the rectangle takes four */
    char endorsementText[ENDORSEMENT_AREAS][TEXT_LEN];
    unsigned char serial[1024];
    int serialLen;
} dev;

static int refuse(DWORD api, DWORD device)
{
    apiError = api;
    deviceError = device;
    return 0;
}

/* Every call but the error getters starts here: errors cleared, then the device id and state checked. */
static int enter(DWORD id, int allowed)
{
    apiError = deviceError = 0;
    if (!dev.started || id != 1)
        return refuse(API_ERR_INVALID_DEV_ID, 0);
    if (!(allowed & 1 << dev.state))
        return refuse(API_ERR_INVALID_STATE, 0);
    return 1;
}

static int copyName(const char *name, char *out, int len)
{
    if (!name)
        return 0;
    snprintf(out, len, "%s", name);
    return 1;
}

/* The document fed as number n, or NULL */
static Document *fedDocument(DWORD n)
{
    return n >= 1 && n <= (DWORD) dev.fed ? &dev.docs[n - 1] : NULL;
}

static void readFeeder(void)
{
    char line[TEXT_LEN + 32], type[16];
    const char *path = getenv("VISIONAPI_FEEDER");
    FILE *f = path ? fopen(path, "r") : NULL;
    int skip;
    while (f && dev.loaded < MAX_DOCS && fgets(line, sizeof line, f)) {
        Document *d = &dev.docs[dev.loaded];
        line[strcspn(line, "\r\n")] = 0;
        if (sscanf(line, "%15s %d %n", type, &d->length, &skip) < 2)
            continue;
        d->type = strcmp(type, "card") ? DOC_TYPE_CHEQUE : DOC_TYPE_CARD;
        d->doubleFed = !strcmp(type, "double");
        snprintf(d->text, TEXT_LEN, "%s", line + skip);
        dev.loaded++;
    }
    if (f)
        fclose(f);
}

API(DWORD, VApiGetVersion, "?VApiGetVersion@@YGKPADK@Z", (char *out, DWORD len))
{
    apiError = deviceError = 0;
    snprintf(out, len, "VisionAPI stand-in 1.0");
    return VAPI_ERR_NONE;
}

API(DWORD, VApiSetDeviceEngine, "?VApiSetDeviceEngine@@YGKK@Z", (DWORD selector))
{
    apiError = deviceError = 0;
    vapiError = selector <= 2 ? VAPI_ERR_NONE : VAPI_ERR_INVALID_PARAM;
    if (!vapiError)
        engine = selector;
    return vapiError;
}

API(DWORD, VApiGetError, "?VApiGetError@@YGKXZ", (void))
{
    return vapiError;
}

API(DWORD, VApiGetErrorString, "?VApiGetErrorString@@YGKKPADH@Z", (DWORD code, char *out, int len))
{
    return copyName(vapiErrorName(code), out, len) ? VAPI_ERR_NONE : VAPI_ERR_INVALID_PARAM;
}

API(int, GetApiRelease, "?GetApiRelease@@YGHPADE@Z", (char *out, unsigned char len))
{
    apiError = deviceError = 0;
    snprintf(out, len, "1.0 (stand-in)");
    return 1;
}

API(int, GetDriverRelease, "?GetDriverRelease@@YGHPADE@Z", (char *out, unsigned char len))
{
    apiError = deviceError = 0;
    snprintf(out, len, "none (stand-in)");
    return 1;
}

API(int, GetFwVersion, "?GetFwVersion@@YGHKPADE@Z", (DWORD id, char *out, unsigned char len))
{
    if (!enter(id, UP))
        return 0;
    snprintf(out, len, "FW 1.0 (stand-in)");
    return 1;
}

API(int, GetSerialNumber, "?GetSerialNumber@@YGHKPADE@Z", (DWORD id, char *out, unsigned char len))
{
    if (!enter(id, UP))
        return 0;
    snprintf(out, len, SERIAL);
    return 1;
}

API(int, GetApiError, "?GetApiError@@YGHPAK@Z", (DWORD *out))
{
    *out = apiError;
    return 1;
}

API(int, GetApiErrorString, "?GetApiErrorString@@YGHPADH@Z", (char *out, unsigned char len))
{
    return copyName(apiErrorName(apiError), out, len);
}

API(int, GetDeviceError, "?GetDeviceError@@YGHKPAK@Z", (DWORD id, DWORD *out))
{
    *out = deviceError;
    return 1;
}

API(int, GetDeviceErrorString, "?GetDeviceErrorString@@YGHKPADH@Z", (DWORD id, char *out, unsigned char len))
{
    return copyName(deviceErrorName(deviceError), out, len);
}

API(int, GetUsbError, "?GetUsbError@@YGHKPAK@Z", (DWORD id, DWORD *out))
{
    *out = 0;
    return 1;
}

API(int, GetUsbErrorString, "?GetUsbErrorString@@YGHKPADH@Z", (DWORD id, char *out, unsigned char len))
{
    snprintf(out, len, "USB_ERR_NONE");
    return 1;
}

API(int, GetSorterError, "?GetSorterError@@YGHKPAK@Z", (DWORD id, DWORD *out))
{
    *out = 0;
    return 1;
}

API(int, GetSorterErrorString, "?GetSorterErrorString@@YGHKPADH@Z", (DWORD id, char *out, int len))
{
    snprintf(out, len, "ERR_NONE");
    return 1;
}

API(DWORD, StartUp, "?StartUp@@YGKPAUHWND__@@I@Z", (int hwnd, unsigned message))
{
    apiError = deviceError = 0;
    memset(&dev, 0, sizeof dev);
    dev.started = 1;
    dev.hwnd = hwnd;
    dev.message = message;
    dev.state = DeviceChangeParameters;
    dev.maxDPM = 100;
    dev.maxPocket = POCKETS;
    memcpy(dev.sorter, sorterDefaults, sizeof dev.sorter);
    readFeeder();
    return 1;
}

static int moveState(DWORD id, int from, int to)
{
    if (!enter(id, from))
        return 0;
    dev.state = to;
    return 1;
}

API(int, ShutDown, "?ShutDown@@YGHK@Z", (DWORD id))
{
    return moveState(id, UP, DeviceShutDown);
}

API(int, ChangeParameters, "?ChangeParameters@@YGHK@Z", (DWORD id))
{
    return moveState(id, ON, DeviceChangeParameters);
}

API(int, OnLine, "?OnLine@@YGHK@Z", (DWORD id))
{
    return moveState(id, CP, DeviceOnLine);
}

API(int, GetDeviceState, "?GetDeviceState@@YGHKPAK@Z", (DWORD id, DWORD *out))
{
    if (!enter(id, ~0))
        return 0;
    *out = dev.state;
    return 1;
}

API(int, GetDeviceStateString, "?GetDeviceStateString@@YGHKPADH@Z", (DWORD id, char *out, int len))
{
    return enter(id, ~0) && copyName(stateName(dev.state), out, len);
}

API(int, GetDeviceFeature, "?GetDeviceFeature@@YGHKKPAXK@Z", (DWORD id, DWORD feature, void *out, DWORD len))
{
    static const char unsupported[] = { 2, 3, 4, 14, 30, 31, 32 };    /* 'not supported' in VAPIInterface */
    int value = 0;
    if (!enter(id, UP))
        return 0;
    if (feature > 43 || memchr(unsupported, feature, sizeof unsupported))
        return refuse(API_ERR_INVALID_PARAM, 0);
    if (feature == 1) {
        snprintf(out, len, SERIAL);
        return 1;
    }
    switch (feature) {
    case 0: value = engine + 1; break;                      /* DEVICE_VISIONX, DEVICE_VISIONS, DEVICE_IDEAL */
    case 5: value = dev.maxDPM; break;
    case 6: value = dev.feederLimit; break;
    case 8: case 9: case 10: case 17: case 23: value = 1; break;   /* MICR E13B, CMC7, auto; front and rear image */
    case 13: value = 2; break;                              /* DEVICE_PRINTER_AGP */
    case 34: value = POCKETS; break;
    }
    *(int *) out = value;
    return 1;
}

API(int, ReadCryptedIDCard, "?ReadCryptedIDCard@@YGHKPAE0@Z", (DWORD id, unsigned char *out, unsigned char *len))
{
    unsigned char card[sizeof SERIAL + 2] = SERIAL;     /* the serial number, device type, max DPM and pockets */
    int i, n = sizeof card;
    if (!enter(id, UP))
        return 0;
    card[n - 3] = engine + 1;
    card[n - 2] = dev.maxDPM;
    card[n - 1] = POCKETS;
    for (i = 0; i < n; i++)
        sprintf((char *) out + 2 * i, "%02X", card[i]);
    *len = n;
    return 1;
}

API(int, GetIDCardDescription, "?GetIDCardDescription@@YGHKPAPADPAHPAU_tagDevices@@@Z",
    (DWORD id, char **desc, int *devType, Devices *d))
{
    static char text[TEXT_LEN];
    int i;
    if (!enter(id, UP))
        return 0;
    memset(d, 0, sizeof *d);
    for (i = 0; SERIAL[i]; i++)
        d->serialNumber[i] = SERIAL[i];
    d->feederLimit = dev.feederLimit;
    d->maxDPM = dev.maxDPM;
    d->micrE13B = d->micrCMC7 = d->micrAUTO = d->inkjet = d->imageFront = d->imageRear = 1;
    d->inkjetLines = dev.agpLines;
    *devType = engine + 1;
    snprintf(text, sizeof text, "SN %s, %d DPM, feeder limit %d, %d pockets, MICR, AGP printer, front and rear image",
             SERIAL, dev.maxDPM, dev.feederLimit, POCKETS);
    *desc = text;
    return 1;
}

API(int, UpgradeIDCard, "?UpgradeIDCard@@YGHKPAEK@Z", (DWORD id, unsigned char *upgrade, int len))
{
    return enter(id, UP) && refuse(API_ERR_DEVICE, DEVICE_ERR_UPGRADE_UNSUCCESSFUL);
}

API(int, SetSorterParameter, "?SetSorterParameter@@YGHKGG@Z", (DWORD id, short index, short value))
{
    if (!enter(id, CP))
        return 0;
    if (index < 0 || index >= COUNT(dev.sorter) || value < dev.sorter[index].usMin || value > dev.sorter[index].usMax)
        return refuse(API_ERR_INVALID_PARAM, 0);
    dev.sorter[index].usValue = value;
    return 1;
}

API(int, GetSorterParameter, "?GetSorterParameter@@YGHKGPAU_AParameter@@@Z", (DWORD id, short index, Parameter *out))
{
    if (!enter(id, UP))
        return 0;
    if (index < 0 || index >= COUNT(dev.sorter))
        return refuse(API_ERR_INVALID_PARAM, 0);
    *out = dev.sorter[index];
    return 1;
}

API(int, SetDeviceParameters, "?SetDeviceParameters@@YGHKU_DeviceParameters@@@Z", (DWORD id, DeviceParameters p))
{
    if (!enter(id, CP))
        return 0;
    dev.params = p;
    return 1;
}

API(int, GetDeviceParameters, "?GetDeviceParameters@@YGHKPAU_DeviceParameters@@@Z", (DWORD id, DeviceParameters *out))
{
    if (!enter(id, UP))
        return 0;
    *out = dev.params;
    return 1;
}

/* Keeps a setting given in DeviceChangeParameters, refusing a value that is not valid */
static int keep(DWORD id, int *setting, int value, int valid)
{
    if (!enter(id, CP))
        return 0;
    if (!valid)
        return refuse(API_ERR_INVALID_PARAM, 0);
    *setting = value;
    return 1;
}

API(int, SetImageAdjustment, "?SetImageAdjustment@@YGHKHHH@Z", (DWORD id, short contrast, short brightness, int front))
{
    if (!enter(id, CP))
        return 0;
    dev.contrast = contrast;
    dev.brightness = brightness;
    dev.adjustFront = front != 0;
    return 1;
}

API(int, SetMaxDPM, "?SetMaxDPM@@YGHKH@Z", (DWORD id, int dpm))
{
    return keep(id, &dev.maxDPM, dpm, dpm >= 1 && dpm <= 100);
}

API(int, GetMaxDPM, "?GetMaxDPM@@YGHKPAH@Z", (DWORD id, int *out))
{
    if (!enter(id, UP))
        return 0;
    *out = dev.maxDPM;
    return 1;
}

API(int, SetAGPLines, "?SetAGPLines@@YGHKE@Z", (DWORD id, unsigned char lines))
{
    return keep(id, &dev.agpLines, lines, lines <= 2);
}

API(int, SetFeederLimit, "?SetFeederLimit@@YGHKE@Z", (DWORD id, unsigned char limit))
{
    return keep(id, &dev.feederLimit, limit, 1);
}

API(int, SetHandDropDly, "?SetHandDropDly@@YGHKK@Z", (DWORD id, int delay))
{
    return keep(id, &dev.handDropDelay, delay, 1);
}

API(int, SetFeedingMode, "?SetFeedingMode@@YGHKE@Z", (DWORD id, unsigned char mode))
{
    return keep(id, &dev.feedingMode, mode, 1);
}

API(int, SetMaxPocket, "?SetMaxPocket@@YGHKE@Z", (DWORD id, unsigned char pocket))
{
    return keep(id, &dev.maxPocket, pocket, pocket >= 1 && pocket <= POCKETS);
}

API(int, GetAvailablePockets, "?GetAvailablePockets@@YGHKPAE@Z", (DWORD id, unsigned char *out))
{
    if (!enter(id, UP))
        return 0;
    *out = POCKETS;
    return 1;
}

static int *endorsementProperty(DWORD id, int allowed, DWORD area, DWORD param)
{
    if (!enter(id, allowed))
        return NULL;
    if (area >= ENDORSEMENT_AREAS || param >= ENDORSEMENT_PARAMS) {
        refuse(API_ERR_INVALID_PARAM, 0);
        return NULL;
    }
    return &dev.endorsement[area][param ? param + 3 : 0];
}

API(int, SetVirtualEndorsementAreaProperty, "?SetVirtualEndorsementAreaProperty@@YGHKKKPAX@Z",
    (DWORD id, DWORD area, DWORD param, int *values))
{
    int *p = endorsementProperty(id, CP, area, param);
    if (p)
        memcpy(p, values, (param == ENDORSEMENT_PARAM_RECT ? 4 : 1) * sizeof(int));
    return p != NULL;
}

API(int, GetVirtualEndorsementAreaProperty, "?GetVirtualEndorsementAreaProperty@@YGHKKKPAX@Z",
    (DWORD id, DWORD area, DWORD param, int *values))
{
    int *p = endorsementProperty(id, UP, area, param);
    if (p)
        memcpy(values, p, (param == ENDORSEMENT_PARAM_RECT ? 4 : 1) * sizeof(int));
    return p != NULL;
}

API(int, SetVirtualEndorsement, "?SetVirtualEndorsement@@YGHKKPAD0K@Z",
    (DWORD id, DWORD area, char *text, char *bmp, DWORD srcType))
{
    if (!enter(id, UP))
        return 0;
    if (area >= ENDORSEMENT_AREAS)
        return refuse(API_ERR_INVALID_PARAM, 0);
    snprintf(dev.endorsementText[area], TEXT_LEN, "%s", text ? text : "");
    return 1;
}

API(int, IsFeederEmpty, "?IsFeederEmpty@@YGHKPAH@Z", (DWORD id, unsigned char *empty))
{
    if (!enter(id, UP))
        return 0;
    *empty = dev.fed >= dev.loaded;
    return 1;
}

API(int, StartFeeding, "?StartFeeding@@YGHK@Z", (DWORD id))
{
    if (!enter(id, ON))
        return 0;
    if (dev.fed >= dev.loaded)
        return refuse(API_ERR_DEVICE, DEVICE_ERR_FEEDER_EMPTY);
    if (dev.track)
        return refuse(API_ERR_DEVICE, DEVICE_ERR_TRACK_NOT_CLEAR);
    dev.track = ++dev.fed;
    dev.state = DeviceFeeding;
    return 1;
}

API(int, StopFeeding, "?StopFeeding@@YGHK@Z", (DWORD id))
{
    return moveState(id, FD, DeviceOnLine);
}

API(int, IsTrackFree, "?IsTrackFree@@YGHKPAH@Z", (DWORD id, unsigned char *free))
{
    if (!enter(id, UP))
        return 0;
    *free = !dev.track;
    return 1;
}

/* Sends the document in the track, if any, to a pocket */
static int toPocket(int pocket)
{
    Document *d = fedDocument(dev.track);
    if (pocket < 1 || pocket > dev.maxPocket)
        return refuse(API_ERR_INVALID_PARAM, 0);
    if (d) {
        dev.counters[COUNTER_DOCS]++;
        dev.counters[COUNTER_CARDS] += d->type == DOC_TYPE_CARD;
        dev.counters[COUNTER_FRANKING] += d->franked;
    }
    dev.track = 0;
    return 1;
}

API(int, SetPocket, "?SetPocket@@YGHKKE@Z", (DWORD id, DWORD doc, int pocket))
{
    if (!enter(id, ON | FD))
        return 0;
    if (!dev.track || doc != (DWORD) dev.track)
        return refuse(API_ERR_INVALID_PARAM, 0);
    return toPocket(pocket);
}

API(int, FreeTrack, "?FreeTrack@@YGHKE@Z", (DWORD id, int pocket))
{
    return enter(id, ON | FD) && toPocket(pocket);
}

API(int, GetFullPocketStatus, "?GetFullPocketStatus@@YGHKPAKH@Z", (DWORD id, DWORD *full, int fromSorter))
{
    if (!enter(id, UP))
        return 0;
    *full = 0;
    return 1;
}

/* The document fed as number n, refusing one not fed yet */
static Document *document(DWORD id, DWORD n, int allowed)
{
    Document *d;
    if (!enter(id, allowed))
        return NULL;
    if (!(d = fedDocument(n)))
        refuse(API_ERR_INVALID_PARAM, 0);
    return d;
}

API(int, GetDocumentLength, "?GetDocumentLength@@YGHKKPAK@Z", (DWORD id, DWORD n, DWORD *out))
{
    Document *d = document(id, n, UP);
    if (d)
        *out = d->length;
    return d != NULL;
}

API(int, GetDocumentType, "?GetDocumentType@@YGHKKPAK@Z", (DWORD id, DWORD n, DWORD *out))
{
    Document *d = document(id, n, UP);
    if (d)
        *out = d->type;
    return d != NULL;
}

API(int, GetDoubleFeedingResult, "?GetDoubleFeedingResult@@YGHKKPAH@Z", (DWORD id, DWORD n, unsigned char *out))
{
    Document *d = document(id, n, UP);
    if (d)
        *out = d->doubleFed;
    return d != NULL;
}

API(int, EnableFranking, "?EnableFranking@@YGHKKK@Z", (DWORD id, DWORD n, DWORD enable))
{
    Document *d = document(id, n, ON | FD);
    if (d)
        d->franked = enable != 0;
    return d != NULL;
}

API(int, DisableDownStreamImage, "?DisableDownStreamImage@@YGHKK@Z", (DWORD id, DWORD n))
{
    return document(id, n, ON | FD) != NULL;
}

/* Copies the text of the document of the given type in the track, if there is one */
static int readTrack(int type, char *out, DWORD len)
{
    Document *d = fedDocument(dev.track);
    if (!d || d->type != type)
        return refuse(API_ERR_INVALID_STATE, 0);
    snprintf(out, len, "%s", d->text);
    return 1;
}

API(int, GetMicrCodeline, "?GetMicrCodeline@@YGHKPADK@Z", (DWORD id, char *out, DWORD len))
{
    if (!enter(id, ON | FD))
        return 0;
    if (!dev.params.bMICREnable)
        return refuse(API_ERR_INVALID_STATE, 0);
    return readTrack(DOC_TYPE_CHEQUE, out, len);
}

API(int, GetOCRCodeline, "?GetOCRCodeline@@YGHKPAEPADKHH@Z",
    (DWORD id, unsigned char *bmp, char *out, DWORD len, int font, int threshold))
{
    if (!enter(id, ON | FD))
        return 0;
    if (font < 1 || font > 27 || (font > 10 && font < 16))      /* the OCR1_* fonts */
        return refuse(API_ERR_INVALID_PARAM, 0);
    return readTrack(DOC_TYPE_CHEQUE, out, len);
}

API(int, GetMagCardResult, "?GetMagCardResult@@YGHKPADK@Z", (DWORD id, char *out, DWORD len))
{
    return enter(id, ON | FD) && readTrack(DOC_TYPE_CARD, out, len);
}

API(int, SendPrinterData, "?SendPrinterData@@YGHKKUtagLOGFONTA@@PADK1KK@Z",
    (DWORD id, DWORD head, LOGFONTA font, char *text, DWORD textStart, char *bmp, DWORD bmpStart, DWORD srcType))
{
    if (!enter(id, ON | FD))
        return 0;
    if (!dev.params.bPrintEnable || !fedDocument(dev.track))
        return refuse(API_ERR_INVALID_STATE, 0);
    dev.drops += text ? strlen(text) : 0;
    return 1;
}

API(int, ReadPrinterDropsCounter, "?ReadPrinterDropsCounter@@YGHKPAK@Z", (DWORD id, DWORD *out))
{
    if (!enter(id, UP))
        return 0;
    *out = dev.drops;
    return 1;
}

API(int, ResetPrinterDropsCounter, "?ResetPrinterDropsCounter@@YGHK@Z", (DWORD id))
{
    if (!enter(id, UP))
        return 0;
    dev.drops = 0;
    return 1;
}

/* A cartridge is always inserted; its info is the drops it has printed */
API(int, GetPrinterCartridgeInfo, "?GetPrinterCartridgeInfo@@YGHKPAHPAK@Z",
    (DWORD id, unsigned char *inserted, DWORD *info))
{
    if (!enter(id, UP))
        return 0;
    *inserted = 1;
    *info = dev.drops;
    return 1;
}

API(int, GetHistoricalCounter, "?GetHistoricalCounter@@YGHKKPAK@Z", (DWORD id, DWORD counter, DWORD *out))
{
    if (!enter(id, UP))
        return 0;
    if (counter >= COUNTERS)
        return refuse(API_ERR_INVALID_PARAM, 0);
    *out = dev.counters[counter];
    return 1;
}

API(int, ResetHistoricalCounter, "?ResetHistoricalCounter@@YGHKK@Z", (DWORD id, DWORD counter))
{
    if (!enter(id, UP))
        return 0;
    if (counter >= COUNTERS)
        return refuse(API_ERR_INVALID_PARAM, 0);
    dev.counters[counter] = 0;
    return 1;
}

/* The serial port is looped back: what is written waits to be read */
API(int, Rs232SetBaud, "?Rs232SetBaud@@YGHKI@Z", (DWORD id, int baud))
{
    if (!enter(id, UP))
        return 0;
    dev.baud = baud;
    return 1;
}

API(int, Rs232Write, "?Rs232Write@@YGHKPAEE@Z", (DWORD id, unsigned char *data, int len))
{
    if (!enter(id, UP))
        return 0;
    if (len < 0 || len > (int) sizeof dev.serial - dev.serialLen)
        return refuse(API_ERR_INVALID_PARAM, 0);
    memcpy(dev.serial + dev.serialLen, data, len);
    dev.serialLen += len;
    return 1;
}

API(int, Rs232GetLen, "?Rs232GetLen@@YGHKPAE@Z", (DWORD id, int *out))
{
    if (!enter(id, UP))
        return 0;
    *out = dev.serialLen;
    return 1;
}

API(int, Rs232Read, "?Rs232Read@@YGHKPAEE@Z", (DWORD id, unsigned char *out, int len))
{
    if (!enter(id, UP))
        return 0;
    if (len < 0)
        return refuse(API_ERR_INVALID_PARAM, 0);
    if (len > dev.serialLen)
        len = dev.serialLen;
    memcpy(out, dev.serial, len);
    memmove(dev.serial, dev.serial + len, dev.serialLen - len);
    dev.serialLen -= len;
    return 1;
}

/* Images arrive with WM_PANINI, which this OS cannot post: none are made, so there is nothing to free. */
API(int, FreeImagesBuffer, "?FreeImagesBuffer@@YGHPAU_ImagesStruct@@@Z", (void *images))
{
    apiError = deviceError = 0;
    return 1;
}

API(int, FreeSnippetBuffer, "?FreeSnippetBuffer@@YGHPAU_ImagesStruct@@@Z", (void *snippets))
{
    apiError = deviceError = 0;
    return 1;
}
