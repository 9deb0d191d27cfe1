/*
 * Defines the contract for driving a document-handling device: feeding, pockets, MICR and OCR
 * reading, images, printing and virtual endorsement. It consists of a large set of plain int
 * constants and the abstract operations that take or return them. Because the constants are ints
 * and not enums, callers combine bit flags with OR and test results by comparing values. The
 * operations cover lifecycle calls, parameter setters and getters, feeding and pocket control,
 * reading results, and layered error and counter queries. Several methods hand back an extra
 * result through an array argument that the caller supplies.
 */
package br.com.calretor.api;

import br.com.calretor.api.win32.W32API;

/**
 * Every field declared in this interface is implicitly public, static and final, whether or not
 * the modifiers are written. An implementing class can therefore use these constants unqualified.
 */
public interface VAPIInterface
{
	/**
	 * It has no static modifier, yet like every interface field it is a compile-time constant,
	 * here 32778 (0x8000 + 10). In Win32 numbering, values from 0x8000 up to 0xBFFF form the
	 * WM_APP range, which is set aside for application-defined window messages.
	 */
	public final int WM_PANINI = 0X800A;
	
 // general 
	public static final int  TRUE =					(1);
	/**
	 * TRUE and FALSE are ints, not Java booleans, so they fit int-typed yes or no arguments such
	 * as boolEnableFranking in enableFranking. Passing a Java boolean there would not compile.
	 */
	public static final int  FALSE =				 (0);
	
 // feeding type
	public static final int	HOPPER_FEED	=			(0);
	/**
	 * Most groups in this interface restart at 0 and count up, so the same small number means
	 * different things in different groups. A raw int cannot tell which group it came from; only
	 * the parameter or result it travels through gives it meaning.
	 */
	public static final int	DROP_FEED	=			(1);
	
 // MICR Font
	public static final int	MICR_FONT_CMC7 = 		(0);
	/**
	 * Values 0 to 5 are consecutive, but the OCR variants do not follow their plain fonts by a
	 * fixed offset. E13B is 1 while E13B_OCR is 3, and CMC7 is 0 while CMC7_OCR is 4, so convert
	 * between them by name, not by arithmetic.
	 */
	public static final int	MICR_FONT_E13B = 		(1);
	public static final int	MICR_FONT_AUTO = 		(2);
	public static final int	MICR_FONT_E13B_OCR = 	(3);
	public static final int	MICR_FONT_CMC7_OCR = 	(4);
	public static final int	MICR_FONT_AUTO_OCR = 	(5);

 // Snippets detection modes (DDA feature)
	public static final int	SPACES_NONE=			(0);
	public static final int	SPACES_ONE=				(1);
	public static final int	SPACES_ALL=				(2);
	
 // Printer Modes
	public static final int	PRINTER_DISABLE=				(0 <<0);
	/**
	 * A printer mode is a bit field: bits 0 and 1 hold the edge choice, bits 8 and 9 the AGP
	 * quality, and bits 16 and 24 single switches, so one value from each part can be ORed
	 * together. TRAILING_EDGE is 3 and contains bit 0 of LEADING_EDGE, so (mode &
	 * PRINTER_ENABLE_LEADING_EDGE) != 0 is true for both. Compare (mode & 3) against each value
	 * instead.
	 */
	public static final int	PRINTER_ENABLE_LEADING_EDGE =	(1 <<0);
	public static final int	PRINTER_ENABLE_TRAILING_EDGE =	(3 <<0);

	/**
	 * Quality values are shifted left by 8: NORMAL is 0, HIGHQ 256 and DRAFT 512. Example:
	 * PRINTER_ENABLE_LEADING_EDGE | PRINTER_AGP_QUALITY_DRAFT = 1 | 512 = 513, and (513 >> 8) & 3
	 * gives back 2, the draft setting.
	 */
	public static final int	PRINTER_AGP_QUALITY_NORMAL=	(0x00<<8);
	public static final int	PRINTER_AGP_QUALITY_HIGHQ=	(0x01<<8);
	public static final int	PRINTER_AGP_QUALITY_DRAFT=	(0x02<<8);
	
	public static final int	PRINTER_ENABLE_SMART_JET =	(1 <<16); /* DO NOT USE THIS. IT WAS AN INCORRECT FEATURE */
	/**
	 * Equals 16777216, bit 24, which is well clear of the edge and quality bits. ORing it into a
	 * mode leaves the other fields unchanged.
	 */
	public static final int	PRINTER_VIRTUAL_ENABLE =	(1 <<24); /* if ENABLED the real printers are not used but just a bitmap file is created */
	
	// Image Formats
	public static final int	FORMAT_NONE              = (0);
	/**
	 * Base formats run from 0 to 15 and fit in the low four bits. FRANKED_IMAGE (65536, bit 16)
	 * and COMP_IMAGE_FOR_DECISION (131072, bit 17) lie above them and can be ORed on. Example:
	 * FORMAT_JPEG | FRANKED_IMAGE = 2 | 65536 = 65538, and 65538 & 0xFFFF recovers 2.
	 */
	public static final int	FORMAT_GIV               = (1);
	public static final int	FORMAT_JPEG              = (2);
	public static final int	FORMAT_BMP               = (3);
	public static final int	FORMAT_NATIVE_BMP        = (4);

	public static final int	FORMAT_BMP_COLOR         = (5);
	public static final int	FORMAT_JPEG_COLOR        = (6);

	/**
	 * The drop-out and true-colour variants are separate whole codes, not a colour bit added to
	 * FORMAT_GIV, JPEG or BMP. For example, 7 & FORMAT_GIV is 1 only by chance of the bits, so
	 * match each format by its full value.
	 */
	public static final int	FORMAT_GIV_DROP_OUT_RED  = (7);
	public static final int	FORMAT_GIV_DROP_OUT_GREEN= (8);
	public static final int	FORMAT_GIV_DROP_OUT_BLUE = (9);

	public static final int	FORMAT_BMP_TRUE_COLOR    = (10);
	public static final int	FORMAT_JPEG_TRUE_COLOR   = (11);

	public static final int	FORMAT_GIV_DOR_TRUE_COLOR= (12);
	public static final int	FORMAT_GIV_DOG_TRUE_COLOR= (13);
	public static final int	FORMAT_GIV_DOB_TRUE_COLOR= (14);
	public static final int	FORMAT_GIV_DROP_OUT_IR   = (15);

	public static final int	FRANKED_IMAGE            = (1<<16);
	// if set the document has the back image compressed using a very small (24x24 pixels)
	// base format only (GIV, JPEG, BMP) and without the support of the drop out mode,
	// useful to make any type of decisions algorithms. 
	// This method is much faster (< 3 mS) respect the normal format
	public static final int	COMP_IMAGE_FOR_DECISION  = (1<<17);

	// paging support
	public static final int	PAGING_ONLY_SINGLE = 0;
	public static final int	PAGING_ONLY_MULTI     = 1;
	public static final int	PAGING_SINGLE_MULTI  = 2;

	// Resolutions
	public static final int	RESOLUTION_100 =				(100);
	/**
	 * These hold the resolution number itself (100, 200, 300) rather than an index from 0 like
	 * most groups here. Arithmetic on them, such as scaling a size by resolution, works directly.
	 */
	public static final int	RESOLUTION_200 =				(200);
	public static final int	RESOLUTION_300 =				(300);

	// Snippet related definitions
	public static final int	SNIPPET_ENABLE=					(0x01);
	/**
	 * 0x101 is 257: bit 0 is set as in SNIPPET_ENABLE, and bit 8 is added. So (value & 1) != 0
	 * holds for both enabled forms, while SNIPPET_DISABLE is 0 and fails it.
	 */
	public static final int	SNIPPET_ENABLE_FOR_DECISION=	(0x101); // Idem to SNIPPET_ENABLE except for the default snippet size used
	public static final int	SNIPPET_DISABLE=				(0x00);

	// Snippet orientation relative to the beginning of the document by short edge or long edge
	public static final int	SNIPPET_ORIENTATION_NORMAL =					(0); //  0 degree rotation
	public static final int	SNIPPET_ORIENTATION_CCW_90_DEG_ROT =			(1); // 90 degrees CounterClock Wise (CCW)
	public static final int	SNIPPET_ORIENTATION_UPSIDE_DOWN =				(2); // 180 degrees rotation
	public static final int	SNIPPET_ORIENTATION_CW_90_DEG_ROT =				(3); // 90 degrees Clock sWise (CW)
	/**
	 * The values 4 to 7 are 0 to 3 with bit 2 (value 4) added for the mirror. 5 is 4 + 1 and 7 is
	 * 4 + 3, so (v & 3) gives the quarter-turn step and (v & 4) != 0 tells whether the mirror is
	 * applied.
	 */
	public static final int	SNIPPET_ORIENTATION_VERTICAL_MIRROR =			(4); // vertical mirror
	public static final int	SNIPPET_ORIENTATION_CCW_90_DEG_ROT_VERT_MIR = 	(5); // vertical mirror +  90 degrees CCW rotation
	public static final int	SNIPPET_ORIENTATION_UPSIDE_DOWN_VERT_MIRROR = 	(6); // vertical mirror + 180 degrees rotation
	public static final int	SNIPPET_ORIENTATION_CW_90_DEG_ROT_VERT_MIR = 	(7); // vertical mirror +  90 degrees CW rotation

	// Snippet color intensity, further reduced to B&W using drop out
	public static final int	SNIPPET_COLOR_GREY_LEVEL	= (0);
	public static final int	SNIPPET_COLOR_BLACK_WHITE	= (1);
	public static final int	SNIPPET_COLOR_COLOR			= (2);

	// Device State Values
	public static final int	DeviceShutDown= 				(0);
	/**
	 * The states run from 0 to 10 without gaps, so a table of state names indexed by value needs
	 * exactly 11 entries.
	 */
	public static final int	DeviceStartingUp =  			(1);
	public static final int	DeviceShuttingDown =  			(2);
	public static final int	DeviceChangeParameters =		(3);
	public static final int	DeviceChangingParameters =		(4);
	public static final int	DeviceOnLine =					(5);
	public static final int	DeviceOffLine =					(6);
	public static final int	DeviceStandBy =					(7);
	public static final int	DeviceFeeding =					(8);
	public static final int	DeviceExceptionInProgress =		(9);
	public static final int	DeviceLocked =					(10);

// Device Messages Values
	public static final int	WMPAR_SORTER_CONNECTED =		(0);
	/**
	 * Values 0 to 13 are consecutive, giving 14 distinct codes. Unlike the error groups below,
	 * this group has no *_LENGTH entry, so any table sized for it must use 14 explicitly.
	 */
	public static final int	WMPAR_SORTER_DISCONNECTED =		(1);
	public static final int	WMPAR_SORTER_NEW_DOCUMENT =		(2);
	public static final int	WMPAR_SORTER_MICR_AVAILABLE =	(3);
	public static final int	WMPAR_SORTER_SET_ITEM_OUTPUT =	(4);
	public static final int	WMPAR_SORTER_DOCUMENT_INSIDE_POCKET =	(5);
	public static final int	WMPAR_SORTER_EXCEPTION =				(6);
	public static final int	WMPAR_IMAGES_READY =					(7);
	public static final int	WMPAR_SNIPPETS_READY =					(8);
	public static final int	WMPAR_DOC_COMPLETED =					(9);
	public static final int	WMPAR_STANDBY =							(10);
	public static final int	WMPAR_MAGCARD =							(11);
	public static final int	WMPAR_SET_DOWNSTREAM_OPTIONS =			(12);
	public static final int	WMPAR_COMPRESSED_IMG_FOR_DECISION =		(13);

	// GetErrorString
 	public static final int	ERROR_MIN_STR_LEN =		(256);

	/**
	 * The numbers do not rise with the names: the value 0 is the one named UNLIMITED, followed by
	 * 2 and then 1. So 0 here does not mean zero lines. All three fit the byte that setAGPLines
	 * takes.
	 */
	public static final int	AGP_UNLIMITED_LINES =	(0);
	public static final int	AGP_2_LINES =			(2);
	public static final int	AGP_1_LINE =			(1);

	/**
	 * As with the AGP lines, 0 is the FULL setting, while SMALL (30) and HALF (50) are larger than
	 * ONE (1). Ordering these values numerically does not order them by the amount named.
	 */
	public static final int	FEEDER_FULL =			(0);
	public static final int	FEEDER_HALF =			(50);
	public static final int	FEEDER_SMALL =			(30);
	public static final int	FEEDER_ONE =			(1);

 // what kind of document
 	public static final int	DOC_TYPE_CHEQUE =		(0);
 	public static final int	DOC_TYPE_CARD =			(1);
 	
	// MagCard possible errors
	public static final int	MAGCARD_ERROR_NONE =		(0);
	/**
	 * BASE and NONE share the value 0, so the base doubles as the no-error result. PARITY,
	 * STANDARD and DIRECTION count up from it as 1, 2 and 3.
	 */
	public static final int	MAGCARD_ERROR_BASE =		(0);
	public static final int	MAGCARD_ERROR_PARITY =		(1);
	public static final int	MAGCARD_ERROR_STANDARD =	(2);
	public static final int	MAGCARD_ERROR_DIRECTION =	(3);
	
	// minimal buffer length used with MagCard function (recList, recInfo, outPtr)
	public static final int	MAGCARD_MIN_BUFFER_LEN =	(512);
	
	// OCR Engine 1 Definition
	public static final int	OCR1_OCRA	=(1);
	public static final int	OCR1_OCRB	=(2);
	public static final int	OCR1_OCRAB	=(3); // OCRA & OCRB on DataBase311/DataBase310
	public static final int	OCR1_OCRBUK	=(4);
	public static final int	OCR1_E13BO	=(5); // Mircr E13B Only E13B (like amount) Only on DataBase311/DataBase310
	public static final int	OCR1_E13BOXOCRBUK =(6); // E13B Only and OCRBUK Only
	public static final int	OCR1_OCRAALNUM	=(7);
	public static final int	OCR1_OCRBALNUM	=(8);
	public static final int	OCR1_OCRB1403	= (9);
	public static final int	OCR1_OCRAN		=(10); // 0-9, no space 10 num
	// OCR Engine 1 - Codebar Engine
	public static final int	OCR1_BC128	=(16);
	/**
	 * Barcode codes start at 16, which leaves 11 to 15 unnamed between the text fonts (1 to 10)
	 * and this group. A value of 16 or more therefore belongs to the barcode set, and one from 1
	 * to 10 to the text set.
	 */
	public static final int	OCR1_BC39	=(17);
	public static final int	OCR1_BC2OF5	=(18);
	public static final int	OCR1_BCUPCA	=(19);
	public static final int	OCR1_BCEAN13	=(20);
	public static final int	OCR1_BCUPCE	 	=(21);
	public static final int	OCR1_BCEAN8	=(22);
	public static final int	OCR1_BCPDF417	=(23);
	public static final int	OCR1_CMC7O	=(24);
	public static final int	OCR1_BCCODABAR	=(25);
	public static final int	OCR1_BCUCCEAN128	=(26); // UCC/EAN 128
	public static final int	OCR1_BCAUTO	=(27);	// auto detection available only on ProgrammableDecodeBoard AND on X2/VX Board

	// PrintLogo
	public static final int	PRT_SRC_FILE	=(0);
	public static final int	PRT_SRC_MEM_PTR	=(1);
	
	// Statistics Features
	
	public static final int  COUNTER_BASE=			0;
	public static final int  COUNTER_DOCS=			(COUNTER_BASE + 0);
	public static final int  COUNTER_CARDS=			(COUNTER_BASE + 1);
	public static final int  COUNTER_FRANKING=		(COUNTER_BASE + 2);
	public static final int  COUNTER_FIRST=			(COUNTER_BASE + 0);
	public static final int  COUNTER_LAST=			(COUNTER_BASE + 2);
	/**
	 * FIRST and LAST bound the counter ids inclusively, so VALUES = LAST - FIRST + 1 = 2 - 0 + 1 =
	 * 3, one for each of DOCS, CARDS and FRANKING. Adding a counter means raising LAST as well, or
	 * VALUES stays at 3.
	 */
	public static final int  COUNTER_VALUES=		(COUNTER_LAST - COUNTER_FIRST +1);
	
	// Feature IDs
	public static final int  DEVICE_FEATURE_BASE=                        0;
	public static final int  DEVICE_FEATURE_DEVICE_TYPE=                 (DEVICE_FEATURE_BASE + 0);	// DEVICE_MYVISIONX, DEVICE_VISIONX etc
	public static final int  DEVICE_FEATURE_SN=                          (DEVICE_FEATURE_BASE + 1);	// not supported
	public static final int  DEVICE_FEATURE_SN_IDCARD=                   (DEVICE_FEATURE_BASE + 2);	// not supported
	public static final int  DEVICE_FEATURE_EXTERNAL_IDCARD=             (DEVICE_FEATURE_BASE + 3);	// not supported
	public static final int  DEVICE_FEATURE_SN_EXTERNAL_IDCARD=          (DEVICE_FEATURE_BASE + 4);	// not supported
	public static final int  DEVICE_FEATURE_DPM=                         (DEVICE_FEATURE_BASE + 5);
	public static final int  DEVICE_FEATURE_FEEDER_LIMIT=                (DEVICE_FEATURE_BASE + 6);
	public static final int  DEVICE_FEATURE_FEEDER_SD=                   (DEVICE_FEATURE_BASE + 7);
	public static final int  DEVICE_FEATURE_MICR_E13B=                   (DEVICE_FEATURE_BASE + 8);
	public static final int  DEVICE_FEATURE_MICR_CMC7=                   (DEVICE_FEATURE_BASE + 9);
	public static final int  DEVICE_FEATURE_MICR_AUTO=                   (DEVICE_FEATURE_BASE + 10);
	public static final int  DEVICE_FEATURE_MICR_OCR_E13B=               (DEVICE_FEATURE_BASE + 11);
	public static final int  DEVICE_FEATURE_MICR_OCR_CMC7=               (DEVICE_FEATURE_BASE + 12);
	public static final int  DEVICE_FEATURE_PRINTER_TYPE=                (DEVICE_FEATURE_BASE + 13);	// DEVICE_PRINTER_DISABLED, DEVICE_PRINTER_SINGLE_LINE, DEVICE_PRINTER_AGP
	public static final int  DEVICE_FEATURE_PRINTER_LINES=               (DEVICE_FEATURE_BASE + 14);	// not supported
	public static final int  DEVICE_FEATURE_PRINTER_BITMAP=              (DEVICE_FEATURE_BASE + 15);
	public static final int  DEVICE_FEATURE_PRINTER_BITMAP_HEIGHT=       (DEVICE_FEATURE_BASE + 16);
	public static final int  DEVICE_FEATURE_IMAGE_FRONT=                 (DEVICE_FEATURE_BASE + 17);
	public static final int  DEVICE_FEATURE_IMAGE_FRONT_FAST_COLOR=      (DEVICE_FEATURE_BASE + 18);
	public static final int  DEVICE_FEATURE_IMAGE_FRONT_TRUE_COLOR=      (DEVICE_FEATURE_BASE + 19);
	public static final int  DEVICE_FEATURE_IMAGE_FRONT_FAST_DROPOUT=    (DEVICE_FEATURE_BASE + 20);
	public static final int  DEVICE_FEATURE_IMAGE_FRONT_DPI=             (DEVICE_FEATURE_BASE + 21);
	public static final int  DEVICE_FEATURE_IMAGE_FRONT_FAST_DROPOUT_IR= (DEVICE_FEATURE_BASE + 22);
	public static final int  DEVICE_FEATURE_IMAGE_REAR=                  (DEVICE_FEATURE_BASE + 23);
	public static final int  DEVICE_FEATURE_IMAGE_REAR_FAST_COLOR=       (DEVICE_FEATURE_BASE + 24);
	public static final int  DEVICE_FEATURE_IMAGE_REAR_TRUE_COLOR=       (DEVICE_FEATURE_BASE + 25);
	public static final int  DEVICE_FEATURE_IMAGE_REAR_FAST_DROPOUT=     (DEVICE_FEATURE_BASE + 26);
	public static final int  DEVICE_FEATURE_IMAGE_REAR_DPI=              (DEVICE_FEATURE_BASE + 27);
	public static final int  DEVICE_FEATURE_IMAGE_REAR_FAST_DROPOUT_IR=  (DEVICE_FEATURE_BASE + 28);
	public static final int  DEVICE_FEATURE_OCR_AB=                      (DEVICE_FEATURE_BASE + 29);
	public static final int  DEVICE_FEATURE_OCR_MICR=                    (DEVICE_FEATURE_BASE + 30); // not supported
	public static final int  DEVICE_FEATURE_OCR_BARCODE_1D=              (DEVICE_FEATURE_BASE + 31);	// not supported
	public static final int  DEVICE_FEATURE_OCR_BARCODE_2D=              (DEVICE_FEATURE_BASE + 32);	// not supported
	public static final int  DEVICE_FEATURE_IQA=                         (DEVICE_FEATURE_BASE + 33);
	public static final int  DEVICE_FEATURE_POCKETS=                     (DEVICE_FEATURE_BASE + 34);
	public static final int  DEVICE_FEATURE_ROHS_COMPLIANT=              (DEVICE_FEATURE_BASE + 35);
	public static final int  DEVICE_FEATURE_SMART_JET=                   (DEVICE_FEATURE_BASE + 36);
	public static final int  DEVICE_FEATURE_MAGCARD=                     (DEVICE_FEATURE_BASE + 37);
	public static final int  DEVICE_FEATURE_OCR_ENGINE=                  (DEVICE_FEATURE_BASE + 38);
	public static final int  DEVICE_FEATURE_BARCODE_1D_ENGINE=           (DEVICE_FEATURE_BASE + 39);
	public static final int  DEVICE_FEATURE_BARCODE_2D_ENGINE=           (DEVICE_FEATURE_BASE + 40);
	public static final int  DEVICE_FEATURE_MICR_OCR_ENGINE=             (DEVICE_FEATURE_BASE + 41);
	public static final int  DEVICE_FEATURE_ULTRASONIC_DFD=              (DEVICE_FEATURE_BASE + 42);	// DEVICE_FEATURE_(NO or YES)
	public static final int  DEVICE_FEATURE_CARDS=                       (DEVICE_FEATURE_BASE + 43);
	/**
	 * LAST is inclusive and equals CARDS at 43, so a loop from DEVICE_FEATURE_BASE to
	 * DEVICE_FEATURE_LAST visits 44 ids. A new feature id must move LAST with it.
	 */
	public static final int  DEVICE_FEATURE_LAST=                        (DEVICE_FEATURE_BASE + 43);

   // Device Type
	public static final int  DEVICE_MYVISIONX=                  (0);
	public static final int  DEVICE_VISIONX=                    (1);
	public static final int  DEVICE_VISIONS=                    (2);
	public static final int  DEVICE_IDEAL=                      (3);


	// Device Serial Number
	public static final int  DEVICE_SN_BUFFER_LEN=             (11);

	// Device Printer Type
	public static final int  DEVICE_PRINTER_DISABLED=           (0);
	public static final int  DEVICE_PRINTER_SINGLE_LINE=        (1);
	public static final int  DEVICE_PRINTER_AGP=                (2);

   // Device Various
	public static final int  DEVICE_FEATURE_NO=                 (0);
	public static final int  DEVICE_FEATURE_YES=                (1);

	
	
	// Feeding Supports
	public static final int  FEEDING_STARTSTOP=                 (0);
	public static final int  FEEDING_FLOWMODE=                  (1);
	
	// Areas of Virtual Endorsement
	public static final int  ENDORSEMENT_AREAS=                 (8);
	/**
	 * AREAS is a count (8) while AREA_LAST is the highest index (7), so a valid area satisfies
	 * BASE <= area <= LAST, which is the same as area < ENDORSEMENT_AREAS. The same
	 * count-versus-last pairing repeats for params and units below.
	 */
	public static final int  ENDORSEMENT_AREA_BASE=             (0);
	public static final int  ENDORSEMENT_AREA_PAYEE=            (ENDORSEMENT_AREA_BASE + 0);
	public static final int  ENDORSEMENT_AREA_BOFD=             (ENDORSEMENT_AREA_BASE + 1);
	public static final int  ENDORSEMENT_AREA_TRANSIT=          (ENDORSEMENT_AREA_BASE + 2);
	public static final int  ENDORSEMENT_AREA_CUSTOM1=          (ENDORSEMENT_AREA_BASE + 3);
	public static final int  ENDORSEMENT_AREA_CUSTOM2=          (ENDORSEMENT_AREA_BASE + 4);
	public static final int  ENDORSEMENT_AREA_CUSTOM3=          (ENDORSEMENT_AREA_BASE + 5);
	public static final int  ENDORSEMENT_AREA_CUSTOM4=          (ENDORSEMENT_AREA_BASE + 6);
	public static final int  ENDORSEMENT_AREA_CUSTOM5=          (ENDORSEMENT_AREA_BASE + 7);
	public static final int  ENDORSEMENT_AREA_LAST=             (ENDORSEMENT_AREA_BASE + 7);
	
	// Endorsemnt Properties
	public static final int  ENDORSEMENT_PARAM_BASE=            (0);
	public static final int  ENDORSEMENT_PARAM_RECT=            (ENDORSEMENT_PARAM_BASE + 0);   // 4 int: x start,y start, x end, y end.
	public static final int  ENDORSEMENT_PARAM_UNIT=            (ENDORSEMENT_PARAM_BASE + 1); 
	public static final int  ENDORSEMENT_PARAM_FONT=            (ENDORSEMENT_PARAM_BASE + 2); /* font size (in Points) */
	public static final int  ENDORSEMENT_PARAM_COLOR=           (ENDORSEMENT_PARAM_BASE + 3); /* RGB color */
	public static final int  ENDORSEMENT_PARAM_FLAGS=           (ENDORSEMENT_PARAM_BASE + 4); /* DT_LEFT, DT_RIGHT, DT_CENTER, DT_WORDBREAK */
	public static final int  ENDORSEMENT_PARAM_ROTATION=        (ENDORSEMENT_PARAM_BASE + 5);
	public static final int  ENDORSEMENT_PARAM_LAST=            (ENDORSEMENT_PARAM_BASE + 5);
	/**
	 * PARAMS is 6, one more than PARAM_LAST (5), so it counts the six parameter ids 0 to 5. It is
	 * written as a literal rather than derived from LAST, so both must change together.
	 */
	public static final int  ENDORSEMENT_PARAMS=                (6);
	
	// ENDORSEMENT UNITs
	public static final int ENDORSEMENT_UNITS=                  (2);
	public static final int ENDORSEMENT_UNIT_MM=                (0);
	public static final int ENDORSEMENT_UNIT_MILS=              (1);
	/**
	 * UNITS (2) counts MM and MILS, and UNIT_LAST (1) is the highest valid value.
	 */
	public static final int ENDORSEMENT_UNIT_LAST=              (1);
	
	// ENDORSEMENT FLAGs
	public static final int ENDORSEMENT_FLAG_LEFT=              (1 << 0);
	/**
	 * The alignment and wrap flags take bits 0 to 3 (1, 2, 4, 8) and can be ORed. For example,
	 * LEFT | WORD_WRAP = 1 | 8 = 9.
	 */
	public static final int ENDORSEMENT_FLAG_CENTER=            (1 << 1);
	public static final int ENDORSEMENT_FLAG_RIGHT=             (1 << 2);
	public static final int ENDORSEMENT_FLAG_WORD_WRAP=         (1 << 3);
	/**
	 * -1 << 4 is 0xFFFFFFF0, every bit from 4 upward. (flags & ENDORSEMENT_FLAGS_MASK) != 0
	 * therefore detects any bit outside the four known flags: 9 & mask = 0, while 16 & mask = 16.
	 */
	public static final int ENDORSEMENT_FLAGS_MASK=             (-1 << 4);
	
	
	// ENDORSEMENT ROTATIONs
	public static final int ENDORSEMENT_ROTATE_0=               (0);
	/**
	 * Each step is a quarter turn, so step * 90 gives degrees: ROTATE_270 is 3, and 3 * 90 = 270.
	 * ROTATE_LAST, also 3, is the highest valid step.
	 */
	public static final int ENDORSEMENT_ROTATE_90=              (1);
	public static final int ENDORSEMENT_ROTATE_180=             (2);
	public static final int ENDORSEMENT_ROTATE_270=             (3);
	public static final int ENDORSEMENT_ROTATE_LAST=            (3);
	
	// ENDORSEMENT BMPs
	public static final int ENDORSEMENT_BMP_FILE=               (0);
	public static final int ENDORSEMENT_BMP_LAST=               (0);

	/* API VAPI Dll Engine definitions */
	public static final int VAPI_ENGINE_BASE =					(0);
	public static final int VAPI_ENGINE_VX   =					(VAPI_ENGINE_BASE + 0);
	public static final int VAPI_ENGINE_VS	 =					(VAPI_ENGINE_BASE + 1);
	public static final int VAPI_ENGINE_ID	 =					(VAPI_ENGINE_BASE + 2);
	/**
	 * MAX is inclusive and equals ID at 2, so there are three engine ids, 0 to 2. A range check
	 * reads engine >= VAPI_ENGINE_BASE && engine <= VAPI_ENGINE_MAX.
	 */
	public static final int VAPI_ENGINE_MAX	 =					(VAPI_ENGINE_BASE + 2);
	
	/* Generic Return Codes Values */
	public static final int RET_OK = 						(0);
	
	/* VAPI Lib Return Codes */
	public static final int VAPI_ERR_NONE =							(0);
	/**
	 * RET_OK, VAPI_ERR_NONE, VAPI_ERR_BASE and each *_ERR_NONE below are all 0. A success test
	 * against 0 gives the same answer whichever group's zero it names.
	 */
	public static final int VAPI_ERR_BASE =							(0);
	public static final int VAPI_ERR_ENGINE_LOAD_FAILED =			(VAPI_ERR_BASE + 1);
	public static final int VAPI_ERR_FUNCTION_NOT_SUPPORTED =		(VAPI_ERR_BASE + 2);
	public static final int VAPI_ERR_INVALID_PARAM =				(VAPI_ERR_BASE + 3);
	public static final int VAPI_ERR_INTERNAL =						(VAPI_ERR_BASE + 4);
	/**
	 * Each error group ends with an underscore-prefixed *_LENGTH set one past its highest code;
	 * here it is 5, after INTERNAL at 4. It works as a bound, not as an error: code <
	 * _VAPI_ERR_LENGTH holds for every named code.
	 */
	public static final int _VAPI_ERR_LENGTH =						(VAPI_ERR_BASE + 5);

	
	/* API Lib Return Codes */
	public static final int API_ERR_NONE =							(0);
	public static final int API_ERR_DEVICE_CREATE =					(1);
	public static final int API_ERR_BRIDGE_THREAD =					(2);
	public static final int API_ERR_POLLING_THREAD =				(3);
	public static final int API_ERR_COMPRESSION_THREAD =			(4);
	public static final int API_ERR_OCR_MANAGER =					(5);
	public static final int API_ERR_OCR_NOT_ENABLED =				(6);
	public static final int API_ERR_BUFF_ALLOC =					(7);
	public static final int API_ERR_NO_USB_PORT_AVAILABLE =			(8);
	public static final int API_ERR_LOG =							(9);
	public static final int API_ERR_INVALID_DEV_ID =				(10);
	public static final int API_ERR_INVALID_DEV_OBJ =				(11);
	
	public static final int API_ERR_INVALID_PARAM =					(12);
	public static final int API_ERR_INVALID_STATE =					(13);
	public static final int API_ERR_DEVICE =						(14);
	public static final int API_ERR_USB	=							(15);
	public static final int API_ERR_FPGA_PROGRAMMING =				(16);
	public static final int API_ERR_E2PROM_WRITE =					(17);
	public static final int API_ERR_E2PROM_READ =					(18);
	public static final int API_ERR_SET_TIME_LEDS =					(19);
	public static final int API_ERR_SET_GAINS =						(20);
	public static final int API_ERR_SET_OFFSETS =					(21);
	public static final int API_ERR_SERIAL_PORT =					(22);
	public static final int API_ERR_SEND_SERIAL_COMMAND =			(23);
	public static final int API_ERR_NOT_AVAILABLE_DEVICE =			(24);
	public static final int API_ERR_TRANSFER_THREAD =				(25);
	public static final int API_ERR_INTERNAL =						(26);
	/**
	 * This is 27, one past INTERNAL at 26, so a table of 27 messages indexed by code covers 0 to
	 * 26.
	 */
	public static final int _API_ERR_LENGTH =						(27);
	
	/* Device Lib Return Codes */
	public static final int DEVICE_ERR_NONE =										(0);
	public static final int DEVICE_ERR_UNKNOWN_SORTER_ERROR =						(1);
	public static final int DEVICE_ERR_USB =										(2);
	public static final int DEVICE_ERR_USB_RX_CRC =									(3);
	public static final int DEVICE_ERR_WAIT_FEED_DONE_TIMEOUT =						(4);
	public static final int DEVICE_ERR_WAIT_LAST_DOC_POCKETED_TIMEOUT =				(5);
	public static final int DEVICE_ERR_READ_SORTER_STATUS =							(6);
	public static final int DEVICE_ERR_SORTER_ERROR_PENDING =						(7);
	public static final int DEVICE_ERR_COMMUNICATION_FAILURE =						(8);
	public static final int DEVICE_ERR_FEED_FAILURE =								(9);
	public static final int DEVICE_ERR_FULL_POCKET =								(10);
	public static final int DEVICE_ERR_SAFETY =										(11);
	public static final int DEVICE_ERR_GET_LAST_DOC_POCKETED_ID =					(12);
	public static final int DEVICE_ERR_FEED_DOCUMENT =								(13);
	public static final int DEVICE_ERR_TRACK_NOT_CLEAR =							(14);
	public static final int DEVICE_ERR_SET_POCKET =									(15);
	public static final int DEVICE_ERR_GET_LAST_DOC_ID =							(16);
	public static final int DEVICE_ERR_READ_MICR_SIZE =								(17);
	public static final int DEVICE_ERR_READ_MICR_WAVEFORM_CHUNK =					(18);
	public static final int DEVICE_ERR_DIFFERENT_MICR_SIZE =						(19);
	public static final int DEVICE_ERR_MICR_BUFFER_OVERFLOW =						(20);
	public static final int DEVICE_ERR_MICR_READING =								(21);
	public static final int DEVICE_ERR_ACQUISITION_FAILED =							(22);
	public static final int DEVICE_ERR_COMPRESSION_ERR =							(23);
	public static final int DEVICE_ERR_READ_ERROR =									(24);
	public static final int DEVICE_ERR_CREATE_COMPENSATION_TABLES =					(25);
	public static final int DEVICE_ERR_ID_CARD =									(26);
	public static final int DEVICE_ERR_DEVICE_ENABLING =							(27);
	public static final int DEVICE_ERR_LOADING_OCR =								(28);
	public static final int DEVICE_ERR_CONNECTION_TIMEOUT =							(29);
	public static final int DEVICE_ERR_FEEDER_EMPTY =								(30);
	public static final int DEVICE_ERR_FREE_TRACK_FAILED =							(31);
	public static final int DEVICE_ERR_SOFTWARE_OVERLOAD =							(32);
	public static final int DEVICE_ERR_STANDBY =									(33);
	public static final int DEVICE_ERR_NOT_COMPATIBLE_FW =							(34);
	public static final int DEVICE_ERR_INVALID_SEND_PRINTER =						(35);
	public static final int DEVICE_ERR_UNSUPPORTED_ID_CARD =						(36);
	public static final int DEVICE_ERR_INVALID_PARAMETERS =							(37);
	public static final int DEVICE_ERR_FEEDER_LIMIT =								(38);
	public static final int DEVICE_ERR_WAITING_FEEDER_EMPTY =						(39);
	public static final int DEVICE_ERR_FEEDER_LIMIT_RESET =							(40);
	public static final int DEVICE_ERR_NOT_AVAILABLE_MAX_DPM =						(41);
	public static final int DEVICE_ERR_NOT_CALIBRATED_IMAGE =						(42);
	public static final int DEVICE_ERR_UPGRADE_UNSUCCESSFUL =						(43);
	public static final int DEVICE_ERR_NO_PREREQUISITE_FOR_UPGRADE =				(44);
	/**
	 * Codes jump from 44 to 47, so no name here has the value 45 or 46. _DEVICE_ERR_LENGTH (54) is
	 * still one past the highest code, 53, so it bounds values rather than counting names: 54
	 * slots hold 52 named codes.
	 */
	public static final int DEVICE_ERR_BUTTON_STOP =								(47);
	public static final int DEVICE_ERR_BUTTON_JAM =									(48);
	public static final int DEVICE_ERR_INVALID_STATE =								(49);
	public static final int DEVICE_ERR_DEFAULT_POCKET =								(50);
	public static final int DEVICE_ERR_US_DFD_SELF_TEST =							(51);
	public static final int DEVICE_ERR_MISSING_FRANKING =							(52);
	public static final int DEVICE_ERR_FRANKING_FAILED =							(53);
	public static final int _DEVICE_ERR_LENGTH =									(54);
	
	/* USB Lib Return Codes */
	public static final int USB_ERR_NONE =											(0);
	public static final int USB_ERR_INVALID_DEVICE_NAME =							(1);
	public static final int USB_ERR_OPEN_DRIVER =									(2);
	public static final int USB_ERR_CLOSE_DRIVER =									(3);
	public static final int USB_ERR_GET_PIPE_INFO =									(4);
	public static final int USB_ERR_GET_DEVICE_DESCRIPTOR =							(5);
	public static final int USB_ERR_DEVICE_IO_CONTROL =								(6);
	public static final int USB_ERR_WRITE_BULK =									(7);
	public static final int USB_ERR_READ_BULK =										(8);
	public static final int USB_ERR_WRITE_CONTROL =									(9);
	public static final int USB_ERR_READ_CONTROL =									(10);
	public static final int USB_ERR_GET_LINK_STATE =								(11);
	public static final int USB_ERR_SEND_LINK_MESSAGE =								(12);
	public static final int USB_ERR_RECEIVE_LINK_MESSAGE =							(13);
	public static final int USB_ERR_PROGRAM_FPGA =									(14);
	public static final int USB_ERR_CHECK_FPGA =									(15);
	public static final int USB_ERR_WRITE_E2PROM =									(16);
	public static final int USB_ERR_READ_E2PROM =									(17);
	public static final int USB_ERR_SET_TIME_LEDS =									(18);
	public static final int USB_ERR_SET_GAINS =										(19);
	public static final int USB_ERR_SET_OFFSETS =									(20);
	public static final int USB_ERR_WRITE_DMA_BULK =								(21);
	public static final int USB_ERR_READ_DMA_BULK_PARAM =							(22);
	public static final int USB_ERR_READ_DMA_BULK_SETUP =							(23);
	public static final int USB_ERR_READ_DMA_BULK_PHASE1 =							(24);
	public static final int USB_ERR_READ_DMA_BULK_PHASE2 =							(25);
	public static final int USB_ERR_READ_DMA_BULK_CLEAR =							(26);

	public static final int USB_ERR_READ_ID_CARD =									(27);
	public static final int USB_ERR_WRITE_ID_CARD =									(28);
	public static final int USB_ERR_SET_DPM =										(29);

	/**
	 * From 30 on the names drop the ERR_ part, but they still continue this numbering.
	 * _USB_ERR_LENGTH is 33, one past USB_SYSTEM_ERROR at 32.
	 */
	public static final int USB_INVALID_PARAM =										(30);
	public static final int USB_INVALID_DEVICE =									(31);

	public static final int USB_SYSTEM_ERROR =										(32);
	public static final int _USB_ERR_LENGTH =										(33);
	
	/* Sorter Error Definition */
	public static final int ERR_GENERAL =											(0);
	/**
	 * The ERR_ categories (0 to 4) and the error sources (0 to 14) are two separate numberings,
	 * each starting at 0. They stand beside the code values that follow.
	 */
	public static final int ERR_COMM =												(1);
	public static final int ERR_INIT =												(2);
	public static final int ERR_PERIPHERAL =										(3);
	public static final int ERR_TRANSPORT =											(4);
	
	/* Error Sources */
	public static final int GENERAL =												(0);
	public static final int COMMUNICATION =											(1);
	public static final int READER_MODULE =											(2);
	public static final int ENCODER_MODULE =										(3);
	public static final int SORTER_MODULE =											(4);
	public static final int MICR_DEVICE =											(5);
	public static final int IMAGE =													(6);
	public static final int PRINTER1 =												(7);
	public static final int PRINTER2 =												(8);
	public static final int ENCODING_DEVICE =										(9);
	public static final int IMAGE2 =												(10);
	public static final int DROP_STATION =											(11);
	public static final int OCR =													(12);
	public static final int BARCODE =												(13);
	public static final int MOTOR =													(14);
	
	/* Error Code Definition */
	public static final int ERR_NONE =												(0);
	/**
	 * Values repeat in this block. 1 is shared by CHECKSUM, INIT_PHOTOS, MICR_WAIT_TO, DOC_LOST
	 * and OPENED_COVER, and 2 by UNKNOWN_CMD, MICR_BULK_TO and DOC_LENGTH. A code alone therefore
	 * cannot pick one name, and a Java switch using two of these as case labels will not compile.
	 */
	public static final int ERR_CHECKSUM =											(1);
	public static final int ERR_UNKNOWN_CMD =										(2);
	public static final int ERR_INVALID_CMD =										(3);
	public static final int ERR_DOC_ID =											(4);
	public static final int ERR_POCKET =											(5);
	public static final int ERR_SOURCE =											(6);
	public static final int ERR_PREV_POCKET =										(7);
	public static final int ERR_PARAM =												(8);
	public static final int ERR_INIT_PHOTOS =										(1);
	public static final int ERR_MICR_WAIT_TO =										(1);
	public static final int ERR_MICR_BULK_TO =										(2);
	public static final int ERR_DOC_LOST =											(1);
	public static final int ERR_DOC_LENGTH =										(2);
	public static final int ERR_DOC_FEED =											(3);
	public static final int ERR_FREE_TRACK =										(4);
	public static final int ERR_DOC_DEST =											(5);
	public static final int ERR_FULL_POCKET =										(6);
	public static final int ERR_OPEN_POCKET =										(7);
	public static final int ERR_DOUBLE_FEEDING =									(8);
	public static final int ERR_DEFAULT_POCKET =									(9);
	public static final int ERR_BUSY_PHOTO =										(10);
	public static final int ERR_PRINTER =											(11);
	public static final int ERR_IMAGE =												(12);
	public static final int ERR_BUFFER_BUSY =										(13);
	public static final int ERR_BUTTON_STOP =										(14);
	public static final int ERR_BUTTON_JAM =										(15);
	public static final int ERR_DOC_IN_ADVANCE =									(16);
	public static final int ERR_DOC_SHORT =											(17);
	public static final int ERR_OPENED_COVER =										(1);
	
	public abstract String  getVersion();
	/**
	 * Takes an int and returns an int, while most setters in this interface return boolean. The
	 * caller tests the result by value.
	 */
	public abstract int setDeviceEngine(int ENGINE);
	/**
	 * The overall error pair is followed by four pairs split by layer: USB, device, API and
	 * sorter. Each layer has a code getter and a text getter, and their names match the USB_ERR_,
	 * DEVICE_ERR_, API_ERR_ and ERR_ constant prefixes.
	 */
	public abstract int  getError();
	public abstract String getErrorString(); 
	public abstract String getApiRelease();
	public abstract String getDriverRelease();
	public abstract String getFwVersion();
	public abstract String getSerialNumber();
	public abstract String readCryptedIDCard();
	/**
	 * Besides the returned String, the int[] and Devices[] arguments give the method somewhere to
	 * write extra results. Java passes ints and references by value, so the caller creates the
	 * arrays before the call.
	 */
	public abstract String getIDCardDescription(int[] pnDevType, Devices[] pPersScanDevice);
	public abstract boolean upGradeIDCard(int nMaxNewRelease);
	/**
	 * Returns Object because the shape of the answer depends on nFeature, one of the ids 0 to 43.
	 * The caller must cast, and a cast to the wrong type throws ClassCastException at run time.
	 */
	public abstract Object getDeviceFeature(int nFeature);
	
	public abstract int getUsbError();
	public abstract String getUsbErrorString();
	public abstract int getDeviceError();
	public abstract String getDeviceErrorString();
	public abstract int getApiError();
	public abstract String getApiErrorString();
	public abstract int getSorterError();
	public abstract String getSorterErrorString();
	
	public abstract int getDeviceState();
	public abstract String getDeviceStateString();
	
	/**
	 * The only lifecycle call returning an int rather than a boolean. It takes its window handle
	 * as a W32API.HWND, a Win32 handle type.
	 */
	public abstract int startUp(/*HWND*/ W32API.HWND pWindow /*= null*/);
	
	/**
	 * shutDown, changeParameters and onLine report success as a boolean. For the reason behind a
	 * false, the error getters above are the place to ask.
	 */
	public abstract boolean  shutDown();
	public abstract boolean changeParameters();
	public abstract boolean onLine();
	/**
	 * Sorter parameters are addressed by a short id with a short value. The getter wraps its
	 * answer in a Parameter object instead of returning a bare short.
	 */
	public abstract boolean setSorterParameter(short nPar, short nValue);
	public abstract Parameter getSorterParameter(short nPar);
	/**
	 * The device settings travel as one DeviceParameters object in both directions, unlike the
	 * single-value setters that follow.
	 */
	public abstract boolean setDeviceParameters(DeviceParameters sDeviceParameters);
	public abstract DeviceParameters getDeviceParameters();
	public abstract boolean setImageAdjustment(short	nCalibrationType,short	nTargetLevel,boolean bImageResetRequired);
	public abstract boolean setMaxDPM(int nMaxDPM);
	public abstract int getMaxDPM();
	/**
	 * setAGPLines, setFeederLimit, setMaxPocket and setFeedingMode take a byte. Java allows no
	 * implicit narrowing in a method call, so an int constant such as FEEDER_HALF needs a (byte)
	 * cast. Any value over 127 would wrap to a negative byte.
	 */
	public abstract boolean setAGPLines(byte nSetLines);
	public abstract boolean setFeederLimit(byte nLimit);
	public abstract boolean setHandDropDly(int nDelay);
	/**
	 * Returns a byte, so a count above 127 could not be represented.
	 */
	public abstract byte getAvailablePockets();
	public abstract boolean setMaxPocket(byte nPocket);
	public abstract boolean setFeedingMode(byte nMode);
	/**
	 * values is an int array whose length depends on eParam; for example, the RECT parameter's
	 * comment lists four ints. The getter returns its answer as an int[] as well.
	 */
	public abstract boolean setVirtualEndorsementProperty(int /*eEndorsmAreeAreas*/ eArea,	int /*eEndorsmAreaParam*/  eParam,	int[] values);
	public abstract int[] getVirtualEndorsementProperty(int /*eEndorsmAreeAreas*/ eArea,	int /*eEndorsmAreaParam*/ eParam);
	public abstract boolean isFeederEmpty();
	public abstract  boolean startFeeding();
	public abstract boolean stopFeeding();
	/**
	 * A pocket is given as an int, and setPocket also names the document by its int id.
	 */
	public abstract boolean freeTrack(int nPoket);
	public abstract boolean setPocket(int nDocId, int nPoket);
	
	/**
	 * Returns the length as an int and offers nStatus as an array the method can write a status
	 * into.
	 */
	public abstract int getDocumentLength(int nDocId, int[] nStatus);
	
	public abstract String getMicrCodeline();
	/**
	 * The output length nOutLen is passed separately from maxExpectedLines. The array's own length
	 * and nOutLen are two independent values.
	 */
	public abstract String getOCRCodeline(byte[] maxExpectedLines, int nOutLen, int nOcrAttributes);
	/**
	 * nBmpLen travels apart from the bmpPhrase array, so it can describe fewer bytes than the
	 * array holds. The font colour is passed as raw bytes, not as an int.
	 */
	public abstract boolean sendPrinterData( int nPrinterNumber,	LogFont printFont,	byte[] rgbFontColor, int iClipLength,byte[] bmpPhrase,int nBmpLen,	int	eImageFormat);
	/**
	 * The message is passed as bytes, so the caller chooses the character encoding when turning a
	 * String into szMessage. The same text can produce different bytes under different charsets.
	 */
	public abstract boolean setVirtualEndorsement(int /*eEndorsmAreeAreas*/ eArea,	byte[] szMessage,byte[] pcColors,	int eAlignment);
	
	/**
	 * Both release methods take ImagesStruct arrays and report success as a boolean.
	 */
	public abstract boolean freeImagesBuffer(ImagesStruct pImages[]);
	public abstract boolean freeSnippetBuffer(ImagesStruct pSnippets[]);
	/**
	 * Takes its options as a single int, so several choices would be combined in one value.
	 */
	public abstract boolean disableDownStreamImage(int downStreamImageOptions);
	
	/**
	 * The boolean return and nResult are separate: the return reports whether the call worked, and
	 * the array offers a place for the double-feed answer.
	 */
	public abstract boolean getDoubleFeedingResult(int nIdDocument,	boolean[] nResult);
	/**
	 * bGetStatusFromSorter selects the status source, and bFullStatus is an int array the method
	 * can write into.
	 */
	public abstract boolean getFullPocketStatus(int[] bFullStatus, boolean bGetStatusFromSorter);
	
	/**
	 * getDocumentType works on an int document id and returns an int. The DOC_TYPE_ constants are
	 * 0 and 1.
	 */
	public abstract int getDocumentType(int nDocId);
	public abstract boolean enableFranking(int nDocId,	int boolEnableFranking);
	public abstract boolean isTrackFree();
	/**
	 * Bytes go out through rs232Write, but rs232Read returns a String. A caller comparing replies
	 * at the byte level has to convert with a known charset.
	 */
	public abstract boolean rs232SetBaud(int BaudFlag);
	public abstract boolean rs232Write(byte[] lpOutBuffer);
	/**
	 * Returns an int count, and rs232Read takes an int count of bytes to read.
	 */
	public abstract int rs232GetLen();
	public abstract String rs232Read(int nNumberOfBytesToRead);
	
	/**
	 * The drops counter can be read as an int and reset with a boolean result.
	 */
	public abstract int readPrinterDropsCounter();
	public abstract boolean ResetPrinterDropsCounter();
	/**
	 * Returns an int and offers checkSum as a boolean array the method can write into.
	 */
	public abstract int getPrinterCartridgeInfo(boolean[] checkSum);
	/**
	 * Reading and resetting use the same int selector, typeOfCount.
	 */
	public abstract int getHistoricalCounter(int typeOfCount);
	public abstract boolean resetHistoricalCounter(int typeOfCount);
	/**
	 * Takes a record type and returns a String. The MagCard error values 0 to 3 and the 512
	 * minimum buffer length are declared above.
	 */
	public abstract String getMagCardResult(int recType);
}
