/*
 * Translates JSON drawing commands into calls on a GCanvas 2D context. A batch arrives as an
 * "actions" array. Each entry is either an action with args, dispatched by name through a table in
 * invokeCanvasCommand, or a property/value pair routed to callSetProperty. Arguments are pulled
 * out by name or position into one reused scratch array by parseParams. Gradients and patterns
 * built by earlier commands are kept under their callId so a later fillStyle or strokeStyle can
 * refer to them, which means the create command must come first in the stream. After a non-empty
 * batch the canvas buffer is swapped once.
 */
package com.alibaba.mobile.canvas.misc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobile.canvas.log.CLog;
import com.taobao.gcanvas.view.GCanvas2DContext;
import com.taobao.gcanvas.view.GCanvasObject;
import com.taobao.gcanvas.view.GImageData;
import com.taobao.gcanvas.view.GLinearGradient;
import com.taobao.gcanvas.view.GPattern;
import com.taobao.gcanvas.view.GRadialGradient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CanvasCommandParser {

    /**
     * Only nested action that invokeNestedApiCall applies; any other nested action name is
     * skipped.
     */
    public static final String ADD_COLOR_STOP = "addColorStop";
    /**
     * Key of the array of follow-up calls carried inside a gradient creation command.
     */
    public static final String NESTED = "nested";
    // tiny
    public static final String TINY_NEST_CALL_ID = "callId";
    /**
     * Context that every command is forwarded to, read from canvasObject once in the constructor.
     */
    public GCanvas2DContext gCanvas2DContext = null;
    public GCanvasObject canvasObject = null;
    public StringBuilder tempStringBuilder;
    /**
     * Scratch array handed to CanvasUtil.parseParams for every command, grown by parseParams when
     * a command asks for more names than it holds.
     */
    public Object[] actionParamsBuffer;
    /**
     * Gradients and patterns keyed by callId. Entries are only added here, never removed, so a
     * repeated callId replaces the earlier object.
     */
    public Map<String, Object> shaderObjectMap;
    /**
     * Maps command names to the ids used by the switch in invokeCanvasCommand; a name absent here
     * is dropped without effect.
     */
    public Map<String, Integer> drawCallMap;

    /**
     * The canvas object must be non-null because its context is read immediately; init then builds
     * the buffer and lookup tables.
     */
    public CanvasCommandParser(GCanvasObject canvasObject) {
        this.canvasObject = canvasObject;
        this.gCanvas2DContext = canvasObject.getCanvas2DContext();
        init();
    }

    /**
     * Recreates the buffer, the shader map and the command table, so calling it again discards
     * every shader registered so far. The buffer starts at 24 slots, more than the nine names the
     * largest command here asks for.
     */
    public final void init() {
        actionParamsBuffer = new Object[24];
        shaderObjectMap = new HashMap<String, Object>();
        drawCallMap = new HashMap<>();
        drawCallMap.put("setProperty", 0);
        drawCallMap.put("fillRect", 1);
        drawCallMap.put("clearRect", 2);
        drawCallMap.put("rect", 3);
        drawCallMap.put("strokeRect", 4);
        drawCallMap.put("fill", 5);
        drawCallMap.put("stroke", 6);
        drawCallMap.put("beginPath", 7);
        drawCallMap.put("moveTo", 8);
        drawCallMap.put("closePath", 9);
        drawCallMap.put("lineTo", 10);
        drawCallMap.put("clip", 11);
        drawCallMap.put("quadraticCurveTo", 12);
        drawCallMap.put("bezierCurveTo", 13);
        drawCallMap.put("arc", 14);
        drawCallMap.put("arcTo", 15);
        drawCallMap.put("scale", 16);
        drawCallMap.put("rotate", 17);
        drawCallMap.put("translate", 18);
        drawCallMap.put("transform", 19);
        drawCallMap.put("setTransform", 20);
        drawCallMap.put("fillText", 21);
        drawCallMap.put("strokeText", 22);
        drawCallMap.put("measureText", 23);
        drawCallMap.put("getImageData", 24);
        drawCallMap.put("putImageData", 25);
        // Ids 26 and 36 have no case in invokeCanvasCommand, so these names reach its default
        // branch and return null.
        drawCallMap.put("toTempFilePath", 26);
        drawCallMap.put("drawImage", 27);
        drawCallMap.put("save", 28);
        drawCallMap.put("restore", 29);
        drawCallMap.put("createLinearGradient", 30);
        drawCallMap.put("createRadialGradient", 31);
        drawCallMap.put("createPattern", 32);
        drawCallMap.put("setLineDash", 33);
        drawCallMap.put("drawCanvas", 35);
        drawCallMap.put("toDataURL", 36);
        this.tempStringBuilder = new StringBuilder();
    }

    /**
     * Reads the command list from the "actions" key. A missing key does nothing, and a value of
     * any other type is only logged; reserve is passed through unchanged.
     */
    public void execCanvasJsonCommands(Map<String, Object> dataMap, boolean reserve) {
        if (dataMap.containsKey("actions")) {
            Object obj = dataMap.get("actions");
            if (obj instanceof JSONArray) {
                execCanvasJsonArrayCommands((JSONArray) obj, reserve);
            } else {
                CLog.w("GCanvas", "invalid actions");
            }
        }
    }

    /**
     * Runs a batch in order. An empty array returns at once, without clearing or swapping. Entries
     * that are not JSON objects, or that have neither "action" nor "property", are skipped
     * silently.
     */
    public final void execCanvasJsonArrayCommands(JSONArray commands, boolean reserve) {
        if (commands.size() > 0) {
            // Without reserve the previous drawing is cleared, so the batch repaints from scratch.
            if (!reserve) {
                gCanvas2DContext.clear();
            }
            for (int index = 0; index < commands.size(); ++index) {
                Object cmd = commands.get(index);
                if (cmd instanceof JSONObject) {
                    JSONObject command = (JSONObject) cmd;
                    if (command.containsKey("action")) {
                        // The whole command object is passed along so gradient and pattern
                        // creation can read its callId and nested calls.
                        invokeCanvasCommand(command.getString("action"), command.get("args"), command);
                    } else {
                        if (command.containsKey("property")) {
                            String property = command.getString("property");
                            Object value = command.get("value");
                            // String values go through CanvasUtil.toStr and a missing value
                            // becomes an empty string; any other value, such as a number or a
                            // style object, is passed as is. The pair is positional, matching the
                            // name, value order parseParams is asked for in case 0.
                            Object[] args = new Object[]{
                                property, value instanceof String ? CanvasUtil.toStr(value) : (value == null ? "" : value)
                            };
                            invokeCanvasCommand("setProperty", args, null);
                        }
                    }
                }
            }
            // A single swap per batch, after every command has been issued.
            swapBuffer();
        }
    }

    /**
     * Looks up the command id and runs the matching context call. Returns the measured width for
     * measureText, a result or error map for getImageData, and null for every other command,
     * including empty or unknown names.
     */
    public final Object invokeCanvasCommand(String cmdName, Object argList, JSONObject command) {
        if (TextUtils.isEmpty(cmdName) || !drawCallMap.containsKey(cmdName)) {
            return null;
        }
        // argLength selects the overload for drawImage and drawCanvas. A JSON array contributes
        // its size; a JSON object of named values leaves it at 0, so those two commands only draw
        // when given a positional array.
        int argLength = 0;
        if (argList != null) {
            if (argList instanceof JSONArray) {
                argLength = ((JSONArray) argList).size();
            } else if (argList instanceof Object[]) {
                argLength = ((Object[]) argList).length - 1;
            }
        }
        Object[] args;
        int drawActionId = drawCallMap.get(cmdName);
        switch (drawActionId) {
            case 0:
                // The name is cast to String, so a non-String name would throw here, outside the
                // try in callSetProperty.
                Object[] propertyArgs = parseParams(argList, "name", "value");
                callSetProperty((String) propertyArgs[0], propertyArgs[1]);
                break;
            case 1:
                args = parseParams(argList, "x", "y", "width", "height");
                // Rectangle commands pass their values as ints through CanvasUtil.toInteger, while
                // path and transform commands below keep floats.
                gCanvas2DContext.fillRect(toInteger(args[0]), toInteger(args[1]), toInteger(args[2]), toInteger(args[3]));
                break;
            case 2:
                args = parseParams(argList, "x", "y", "width", "height");
                gCanvas2DContext.clearRect(toInteger(args[0]), toInteger(args[1]), toInteger(args[2]), toInteger(args[3]));
                break;
            case 3:
                args = parseParams(argList, "x", "y", "width", "height");
                gCanvas2DContext.rect(toInteger(args[0]), toInteger(args[1]), toInteger(args[2]), toInteger(args[3]));
                break;
            case 4:
                args = parseParams(argList, "x", "y", "width", "height");
                gCanvas2DContext.strokeRect(toInteger(args[0]), toInteger(args[1]), toInteger(args[2]), toInteger(args[3]));
                break;
            case 5:
                gCanvas2DContext.fill();
                break;
            case 6:
                gCanvas2DContext.stroke();
                break;
            case 7:
                gCanvas2DContext.beginPath();
                break;
            case 8:
                args = parseParams(argList, "x", "y");
                gCanvas2DContext.moveTo(CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]));
                break;
            case 9:
                gCanvas2DContext.closePath();
                break;
            case 10:
                args = parseParams(argList, "x", "y");
                gCanvas2DContext.lineTo(CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]));
                break;
            case 11:
                gCanvas2DContext.clip();
                break;
            case 12:
                args = parseParams(argList, "cpx", "cpy", "x", "y");
                gCanvas2DContext.quadraticCurveTo(CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]));
                break;
            case 13:
                args = parseParams(argList, "cp1x", "cp1y", "cp2x", "cp2y", "x", "y");
                gCanvas2DContext.bezierCurveTo(
                    CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]),
                    CanvasUtil.toFloat(args[5]));
                break;
            case 14:
                // antiClockwise is turned into text and parsed with Boolean.valueOf, so only
                // "true" in any letter case gives true; every other value draws clockwise.
                args = parseParams(argList, "x", "y", "r", "sAngle", "eAngle", "antiClockwise");
                gCanvas2DContext.arc(
                    CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]),
                    Boolean.valueOf(toStr(args[5])));
                break;
            case 15:
                args = parseParams(argList, "x1", "y1", "x2", "y2", "r");
                gCanvas2DContext.arcTo(CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]));
                break;
            case 16:
                args = parseParams(argList, "scaleWidth", "scaleHeight");
                gCanvas2DContext.scale(CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]));
                break;
            case 17:
                args = parseParams(argList, "rotate");
                gCanvas2DContext.rotate(CanvasUtil.toFloat(args[0]));
                break;
            case 18:
                args = parseParams(argList, "x", "y");
                gCanvas2DContext.translate(CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]));
                break;
            case 19:
                args = parseParams(argList, "a", "b", "c", "d", "e", "f");
                gCanvas2DContext.transform(
                    CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]), CanvasUtil.toFloat(args[5]));
                break;
            case 20:
                args = parseParams(argList, "a", "b", "c", "d", "e", "f");
                gCanvas2DContext.setTransform(
                    CanvasUtil.toFloat(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]), CanvasUtil.toFloat(args[5]));
                break;
            case 21:
                args = parseParams(argList, "text", "x", "y", "maxWidth");
                // maxWidth only constrains the text when positive; zero or a negative value
                // selects the overload without a width limit.
                float maxWidthFill = CanvasUtil.toFloat(args[3]);
                if (maxWidthFill > 0) {
                    gCanvas2DContext.fillText(toStr(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), maxWidthFill);
                } else {
                    gCanvas2DContext.fillText(toStr(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]));
                }
                break;
            case 22:
                args = parseParams(argList, "text", "x", "y", "maxWidth");
                float maxWidthStroke = CanvasUtil.toFloat(args[3]);
                if (maxWidthStroke > 0) {
                    // Same maxWidth rule as fillText: only a positive value is passed on.
                    gCanvas2DContext.strokeText(toStr(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), (float) maxWidthStroke);
                } else {
                    gCanvas2DContext.strokeText(toStr(args[0]), CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]));
                }
                break;
            case 23:
                args = parseParams(argList, "text", "font");
                float measuredWidth = 0.0f;
                // The font is set between save and restore, so measuring does not change the font
                // used by later drawing. Empty text skips measuring and returns 0.
                gCanvas2DContext.save();
                gCanvas2DContext.setFont(toStr(args[1]));
                String text = toStr(args[0]);
                if (!TextUtils.isEmpty(text)) {
                    measuredWidth = gCanvas2DContext.measureText(text);
                    if (measuredWidth <= 0) {
                        CLog.i("GCanvas", "measureText return 0:" + measuredWidth + "," + text);
                    }
                }
                gCanvas2DContext.restore();
                // Queued commands are flushed before the width is handed back; the float is
                // returned boxed as a Float.
                canvasObject.flushCommands();
                return measuredWidth;
            case 24:
                args = parseParams(argList, "x", "y", "width", "height");
                int x = toInteger(args[0]);
                int y = toInteger(args[1]);
                int width = toInteger(args[2]);
                int height = toInteger(args[3]);
                Map<String, Object> resultMap = new HashMap<String, Object>();
                // A negative size means the rectangle extends left or up from the given corner;
                // for example x=10, width=-4 becomes x=6, width=4, and the same is done for
                // height.
                if (width < 0) {
                    x += width;
                    width = Math.abs(width);
                }
                if (height < 0) {
                    y += height;
                    height = Math.abs(height);
                }
                // Requests wider or taller than 8192 pixels return an error map instead of reading
                // any pixels.
                if (width > 8192 || height > 8192) {
                    Map<String, Object> errorMap = new HashMap<String, Object>();
                    errorMap.put("error", "size exceed 8192");
                    return errorMap;
                } else {
                    GImageData imageData = gCanvas2DContext.getImageData(x, y, width, height);
                    if (imageData != null) {
                        resultMap.put("width", imageData.width);
                        resultMap.put("height", imageData.height);
                        int length = imageData.pixels.length;
                        int[] imageDataPixels = new int[length];
                        // Java bytes are signed; masking with 0xFF turns each into 0 to 255, so
                        // byte -1 becomes 255 and byte 127 stays 127.
                        for (int i = 0; i < imageData.pixels.length; i++) {
                            imageDataPixels[i] = imageData.pixels[i] & 0xFF;
                        }
                        resultMap.put("data", imageDataPixels);
                        return resultMap;
                    } else {
                        Map<String, Object> errorMap = new HashMap<String, Object>();
                        errorMap.put("error", "get fail: pixels is empty");
                        CLog.i("GCanvas", "getImageData fail: pixels is empty");
                        return errorMap;
                    }
                }
            case 25:
                // Positional names fill the buffer, but the pixel data is read only from a field
                // named "data" in a JSON object or map; a positional array leaves dataSrc null and
                // nothing is drawn.
                args = parseParams(argList, "x", "y", "width", "height", "dirtyX", "dirtyY", "dirtyWidth", "dirtyHeight");
                List<Object> dataJsonArray = null;
                byte[] dataSrc = null;
                if (argList instanceof JSONObject) {
                    JSONObject dataJson = (JSONObject) argList;
                    dataJsonArray = dataJson.getJSONArray("data");
                } else if (argList instanceof Map) {
                    Map samDataMap = (Map) argList;
                    dataJsonArray = samDataMap.get("data") instanceof List ? (List)samDataMap.get("data") : null;
                }
                if (dataJsonArray != null) {
                    dataSrc = new byte[dataJsonArray.size()];
                    // Each entry becomes one byte: a Character or the first char of a String by
                    // its code, an Integer by its low eight bits (300 becomes 44, 255 becomes -1),
                    // and anything else becomes 0.
                    for (int i = 0; i < dataJsonArray.size(); ++i) {
                        Object data = dataJsonArray.get(i);
                        int c;
                        if (data instanceof Character) {
                            c = (Character) data;
                            dataSrc[i] = (byte) c;
                        } else if (data instanceof String) {
                            c = ((String) data).charAt(0);
                            dataSrc[i] = (byte) c;
                        } else if (data instanceof Integer) {
                            c = (Integer) data;
                            dataSrc[i] = (byte) c;
                        } else {
                            dataSrc[i] = 0;
                        }
                    }
                }
                if (dataSrc != null) {
                    int mstartX = toInteger(args[0]);
                    int mstartY = toInteger(args[1]);
                    int mOriWidth = toInteger(args[2]);
                    int mOriHeight = toInteger(args[3]);
                    int mdX = toInteger(args[4]);
                    int mdY = toInteger(args[5]);
                    int tempWidth = toInteger(args[6]);
                    int tempHeight = toInteger(args[7]);
                    // A dirty width or height of zero or below falls back to the full image size.
                    int imageWidth = (tempWidth > 0 ? tempWidth : mOriWidth);
                    int imageHeight = (tempHeight > 0 ? tempHeight : mOriHeight);
                    // The source must hold four bytes per pixel, and the product is formed in long
                    // so large sizes cannot wrap. For example 10x10 needs 400 bytes, so a
                    // 399-entry array is rejected, and the break leaves the switch without drawing
                    // or swapping.
                    if (mOriWidth < 0 || mOriHeight < 0
                        || (long) mOriWidth * (long) mOriHeight * 4L > dataSrc.length) {
                        CLog.i("GCanvas", "putImageData fail: data length " + dataSrc.length
                            + " does not match " + mOriWidth + "x" + mOriHeight);
                        break;
                    }
                    GImageData imageData = new GImageData();
                    imageData.pixels = dataSrc;
                    imageData.width = mOriWidth;
                    imageData.height = mOriHeight;
                    gCanvas2DContext.putImageData(
                        imageData, mstartX, mstartY, mdX, mdY, imageWidth, imageHeight);
                    // This command swaps right away, separately from the swap made at the end of a
                    // batch.
                    swapBuffer();
                }
                break;
            case 27:
                // The argument count picks the form: 3 is image plus destination point, 5 adds
                // destination size, 9 adds a source rectangle. Any other count draws nothing.
                if (argLength == 3) {
                    args = parseParams(argList, "imageResource", "dx", "dy");
                    drawImage(toStr(args[0]), 0, 0, 0, 0, CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), 0, 0);
                } else if (argLength == 5) {
                    args = parseParams(argList, "imageResource", "dx", "dy", "dWidth", "dHeight");
                    drawImage(args[0], 0, 0, 0, 0, CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]));
                } else if (argLength == 9) {
                    args = parseParams(argList, "imageResource", "sx", "sy", "sWidth", "sHeight", "dx", "dy", "dWidth", "dHeight");
                    drawImage(
                        args[0], CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]),
                        CanvasUtil.toFloat(args[5]), CanvasUtil.toFloat(args[6]), CanvasUtil.toFloat(args[7]), CanvasUtil.toFloat(args[8]));
                }
                break;
            case 28:
                gCanvas2DContext.save();
                break;
            case 29:
                gCanvas2DContext.restore();
                break;
            case 30:
                // Gradient and pattern creation need the full command for its callId and nested
                // calls, not only argList.
                createLinearGradient(argList, command);
                break;
            case 31:
                handleCreateRadialGradient(argList, command);
                break;
            case 32:
                performCreatePattern(argList, command);
                break;
            case 33:
                args = parseParams(argList, "lineDashes");
                // Only a non-empty JSON array changes the dash; an empty array or any other type
                // leaves the current dash unchanged.
                if (args[0] instanceof JSONArray) {
                    JSONArray array = (JSONArray) args[0];
                    if (array.size() > 0) {
                        float[] paramArray = new float[array.size()];
                        for (int i = 0; i < array.size(); ++i) {
                            paramArray[i] = CanvasUtil.toFloat(array.get(i));
                        }
                        gCanvas2DContext.setLineDash(paramArray);
                    }
                }
                break;
            case 35:
                // Same count rule as drawImage; the shorter forms pass 0 for the source rectangle
                // and, with 3 arguments, for the destination size.
                if (argLength == 3) {
                    args = parseParams(argList, "id", "dx", "dy");
                    drawCanvas(gCanvas2DContext, toStr(args[0]), 0, 0, 0, 0, CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]), 0, 0);
                } else if (argLength == 5) {
                    args = parseParams(argList, "id", "dx", "dy", "dWidth", "dHeight");
                    drawCanvas(gCanvas2DContext, toStr(args[0]), 0, 0, 0, 0, CanvasUtil.toFloat(args[1]), CanvasUtil.toFloat(args[2]),
                               CanvasUtil.toFloat(args[3]), CanvasUtil.toFloat(args[4]));
                } else if (argLength == 9) {
                    args = parseParams(argList, "id", "sx", "sy", "sWidth", "sHeight", "dx", "dy", "dWidth", "dHeight");
                    String canvasId = toStr(args[0]);
                    float sx = CanvasUtil.toFloat(args[1]);
                    float sy = CanvasUtil.toFloat(args[2]);
                    float mysWidth = CanvasUtil.toFloat(args[3]);
                    float mysHeight = CanvasUtil.toFloat(args[4]);
                    drawCanvas(gCanvas2DContext, canvasId, sx, sy, mysWidth, mysHeight,
                               CanvasUtil.toFloat(args[5]), CanvasUtil.toFloat(args[6]), CanvasUtil.toFloat(args[7]), CanvasUtil.toFloat(args[8]));
                }
                break;
            default:
                break;
        }
        return null;
    }

    public final void swapBuffer() {
        canvasObject.swapBuffer();
    }

    /**
     * Text-valued properties use the value only when it is a String, and isEmptyValue also drops
     * "" and "null". Numeric properties go through toFloat, or toInteger for shadowBlur. Unknown
     * names are ignored, and any exception is logged rather than thrown, so one bad property does
     * not stop the batch.
     */
    public final void callSetProperty(String name, Object value) {
        try {
            String strArgs = "";
            if (value instanceof String) {
                strArgs = (String) value;
            }
            switch (name) {
                case "font":
                    if (!isEmptyValue(strArgs)) {
                        gCanvas2DContext.setFont(strArgs);
                    }
                    break;
                case "fillStyle": {
                    setFillStyle(value);
                    break;
                }
                case "strokeStyle":
                    setStrokeStyle(value);
                    break;
                case "lineWidth":
                    gCanvas2DContext.setLineWidth(toFloat(value));
                    break;
                case "lineCap":
                    if (!isEmptyValue(strArgs)) {
                        gCanvas2DContext.setLineCap(strArgs);
                    }
                    break;
                case "lineJoin":
                    if (!isEmptyValue(strArgs)) {
                        gCanvas2DContext.setLineJoin(strArgs);
                    }
                    break;
                case "miterLimit":
                    gCanvas2DContext.setMiterLimit(toFloat(value));
                    break;
                case "textAlign":
                    if (!isEmptyValue(strArgs)) {
                        gCanvas2DContext.setTextAlign(strArgs);
                    }
                    break;
                case "textBaseline":
                    if (!isEmptyValue(strArgs)) {
                        gCanvas2DContext.setTextBaseline(strArgs);
                    }
                    break;
                case "globalAlpha":
                    gCanvas2DContext.setGlobalAlpha(toFloat(value));
                    break;
                case "globalCompositeOperation":
                    if (!isEmptyValue(strArgs)) {
                        gCanvas2DContext.setGlobalCompositeOperation(strArgs);
                    }
                    break;
                case "shadowColor":
                    if (!isEmptyValue(strArgs)) {
                        gCanvas2DContext.setShadowColor(strArgs);
                    }
                    break;
                case "shadowBlur":
                    gCanvas2DContext.setShadowBlur(toInteger(value));
                    break;
                case "shadowOffsetX":
                    gCanvas2DContext.setShadowOffsetX(toFloat(value));
                    break;
                case "shadowOffsetY":
                    gCanvas2DContext.setShadowOffsetY(toFloat(value));
                    break;
                case "lineDashOffset":
                    gCanvas2DContext.setLineDashOffset(toFloat(value));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            CLog.e("GCanvas", e);
        }
    }

    /**
     * A JSON object value refers, through its "$callId" field, to a shader stored earlier by a
     * create command; a missing or unknown id is only logged, and a stored object of another type
     * is ignored. A string is applied only when non-empty and at most 64 characters long; longer
     * strings are logged and ignored.
     */
    public final void setFillStyle(Object value) {
        if (value instanceof JSONObject) {
            //is shader
            String innerArgs = ((JSONObject) value).getString("$callId");
            if (TextUtils.isEmpty(innerArgs)) {
                CLog.i("GCanvas", "invalid setFillStyle: nest callId isEmpty");
            } else {
                Object shaderObj = shaderObjectMap.get(innerArgs);
                if (shaderObj != null) {
                    if (shaderObj instanceof GLinearGradient) {
                        gCanvas2DContext.setFillStyle((GLinearGradient) shaderObj);
                    } else if (shaderObj instanceof GRadialGradient) {
                        gCanvas2DContext.setFillStyle((GRadialGradient) shaderObj);
                    } else if (shaderObj instanceof GPattern) {
                        gCanvas2DContext.setFillStyle((GPattern) shaderObj);
                    }
                } else {
                    CLog.i("GCanvas",
                              "invalid setFillStyle: callId=" + innerArgs + " not found");
                }
            }
        } else if (value instanceof String) {
            String strValue = (String) value;
            if (!TextUtils.isEmpty(strValue)) {
                if (strValue.length() <= 64) {
                    gCanvas2DContext.setFillStyle(strValue);
                } else {
                    CLog.i("GCanvas", "invalid setFillStyle:" + strValue);
                }
            }
        }
    }

    /**
     * Same rules as setFillStyle except nothing is logged: a missing or unknown $callId, an empty
     * string or a string longer than 64 characters is ignored silently.
     */
    public final void setStrokeStyle(Object value) {
        if (value instanceof JSONObject) {
            String innerArgs = ((JSONObject) value).getString("$callId"); //is shader
            Object shaderObj = shaderObjectMap.get(innerArgs);
            if (shaderObj != null) {
                if (shaderObj instanceof GLinearGradient) {
                    gCanvas2DContext.setStrokeStyle((GLinearGradient) shaderObj);
                } else if (shaderObj instanceof GRadialGradient) {
                    gCanvas2DContext.setStrokeStyle((GRadialGradient) shaderObj);
                } else if (shaderObj instanceof GPattern) {
                    gCanvas2DContext.setStrokeStyle((GPattern) shaderObj);
                }
            }
        } else if (value instanceof String) {
            String strValue = (String) value;
            if (!TextUtils.isEmpty(strValue)) {
                if (strValue.length() <= 64) {
                    gCanvas2DContext.setStrokeStyle(strValue);
                }
            }
        }
    }

    /**
     * Without a callId the gradient could not be referenced later, so nothing is built.
     * Coordinates are copied into locals before invokeNestedApiCall, which calls parseParams again
     * with the same shared buffer.
     */
    public final void createLinearGradient(Object argList, JSONObject command) {
        String callId = command.getString(TINY_NEST_CALL_ID);
        if (TextUtils.isEmpty(callId)) {
            return;
        }
        Object[] args = parseParams(argList, "x0", "y0", "x1", "y1");
        float x0 = CanvasUtil.toFloat(args[0]);
        float y0 = CanvasUtil.toFloat(args[1]);
        float x1 = CanvasUtil.toFloat(args[2]);
        float y1 = CanvasUtil.toFloat(args[3]);
        GLinearGradient shader = new GLinearGradient(x0, y0, x1, y1);
        invokeNestedApiCall(shader, command);
        // Stored after its color stops are added, replacing any earlier shader with the same id.
        shaderObjectMap.put(callId, shader);
    }

    /**
     * Same steps as createLinearGradient, with a start and an end circle given as centre and
     * radius each.
     */
    public final void handleCreateRadialGradient(Object argList, JSONObject command) {
        String callId = command.getString(TINY_NEST_CALL_ID);
        if (TextUtils.isEmpty(callId)) {
            return;
        }

        Object[] args = parseParams(argList, "x0", "y0", "r0", "x1", "y1", "r1");
        float x0 = CanvasUtil.toFloat(args[0]);
        float y0 = CanvasUtil.toFloat(args[1]);
        float r0 = CanvasUtil.toFloat(args[2]);
        float x1 = CanvasUtil.toFloat(args[3]);
        float y1 = CanvasUtil.toFloat(args[4]);
        float r1 = CanvasUtil.toFloat(args[5]);
        GRadialGradient shader = new GRadialGradient(x0, y0, r0, x1, y1, r1);
        invokeNestedApiCall(shader, command);
        shaderObjectMap.put(callId, shader);
    }

    /**
     * The pattern is stored without running nested calls. tempPath must be a String holding a
     * decimal integer, which is given to GPattern as the image reference; any other value makes
     * the cast or Integer.valueOf throw out of this method.
     */
    public final void performCreatePattern(Object argList, JSONObject command) {
        String callId = command.getString(TINY_NEST_CALL_ID);
        if (TextUtils.isEmpty(callId)) {
            return;
        }
        Object[] args = parseParams(argList, "tempPath", "mode");
        Object imgRef2 = args[0];
        String mode = toStr(args[1]);
        int imgRef = Integer.valueOf((String) imgRef2);
        GPattern pattern = new GPattern(imgRef, mode);
        shaderObjectMap.put(callId, pattern);
    }

    /**
     * Applies the nested "addColorStop" calls, in order, to a gradient; other nested actions and
     * non-gradient shaders are ignored. Each stop takes pos and color, so args of [0.5, "#ff0000"]
     * add that color at the midpoint.
     */
    public final void invokeNestedApiCall(Object shader, JSONObject command) {
        JSONArray nested = command.getJSONArray(NESTED);
        JSONObject nestedCall;
        for (int index = 0; index < nested.size(); ++index) {
            nestedCall = nested.getJSONObject(index);
            if (TextUtils.equals(ADD_COLOR_STOP, nestedCall.getString("action"))) {
                Object[] args = parseParams(nestedCall.getJSONArray("args"), "pos", "color");
                if (shader instanceof GLinearGradient) {
                    ((GLinearGradient) shader).addColorStop(toFloat(args[0]), toStr(args[1]));
                } else if (shader instanceof GRadialGradient) {
                    ((GRadialGradient) shader).addColorStop(toFloat(args[0]), toStr(args[1]));
                }
            }
        }
    }

    /**
     * The image resource must be a String. Any failure, including a non-String resource, is logged
     * as a warning and the command is skipped instead of ending the batch.
     */
    public final void drawImage(
        Object imageResource, float sx, float sy, float sWidth, float sHeight,
        float dx, float dy, float dWidth, float dHeight) {
        try {
            gCanvas2DContext.drawImage(
                (String) imageResource, 0, 0, sx, sy, sWidth, sHeight, dx,
                dy, dWidth, dHeight);
        } catch (Exception e) {
            CLog.w("GCanvas", e);
        }
    }

    /**
     * params holds sx, sy, sWidth, sHeight, dx, dy, dWidth, dHeight in that order and is forwarded
     * as one array to the context passed in, not the field.
     */
    public final void drawCanvas(GCanvas2DContext gCanvas2DContext, String canvasId, float... params) {
        gCanvas2DContext.drawCanvas(canvasId, params);
    }

    public final String toStr(Object obj) {
        return CanvasUtil.toStr(obj);
    }

    public final int toInteger(Object obj) {
        return CanvasUtil.toInteger(obj);
    }

    /**
     * Uses 0 as the default handed to CanvasUtil.toFloat.
     */
    public final float toFloat(Object obj) {
        return toFloat(obj, 0f);
    }

    public final float toFloat(Object obj, float defaultVal) {
        return CanvasUtil.toFloat(obj, defaultVal);
    }

    /**
     * When a command needs more names than the buffer holds, the buffer is replaced by one twice
     * the name count, so 30 names give 60 slots; otherwise the same array is handed to
     * CanvasUtil.parseParams each time.
     */
    public final Object[] parseParams(Object argList, String... paramsName) {
        if (actionParamsBuffer.length < paramsName.length) {
            actionParamsBuffer = null;
            actionParamsBuffer = new Object[paramsName.length * 2];
        }
        return CanvasUtil.parseParams(actionParamsBuffer, argList, paramsName);
    }

    /**
     * Treats null, an empty string and the text "null" in any letter case as empty, so "NULL" is
     * rejected as well.
     */
    public final boolean isEmptyValue(String argValue) {
        return TextUtils.isEmpty(argValue) || TextUtils.equals("null", argValue.toLowerCase());
    }

}
