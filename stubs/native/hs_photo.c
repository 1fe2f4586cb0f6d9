/* Stand-in for the native library hs_photo (not to be had): the JNI functions CyriLia and
 * com.valrinor.nativeinterface declare, doing the plain work (tags, documents and plist in memory,
 * paint and conceal sessions on pixel arrays read and written through android.graphics.Bitmap). */
#define _GNU_SOURCE
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#define F(c, n) JNICALL Java_##c##_##n
#define NI(c, n) F(com_valrinor_nativeinterface_##c, n)

/* ---- bitmaps through the Java API ---- */
static int *px_get(JNIEnv *e, jobject b, int *w, int *h) {
  jclass c = (*e)->GetObjectClass(e, b);
  *w = (*e)->CallIntMethod(e, b, (*e)->GetMethodID(e, c, "getWidth", "()I"));
  *h = (*e)->CallIntMethod(e, b, (*e)->GetMethodID(e, c, "getHeight", "()I"));
  jintArray a = (*e)->NewIntArray(e, *w * *h);
  (*e)->CallVoidMethod(e, b, (*e)->GetMethodID(e, c, "getPixels", "([IIIIIII)V"), a, 0, *w, 0, 0, *w, *h);
  int *p = malloc(sizeof(int) * (*w * *h + 1));
  (*e)->GetIntArrayRegion(e, a, 0, *w * *h, p);
  return p;
}
static void px_set(JNIEnv *e, jobject b, const int *p, int w, int h) {
  jclass c = (*e)->GetObjectClass(e, b);
  jintArray a = (*e)->NewIntArray(e, w * h);
  (*e)->SetIntArrayRegion(e, a, 0, w * h, p);
  (*e)->CallVoidMethod(e, b, (*e)->GetMethodID(e, c, "setPixels", "([IIIIIII)V"), a, 0, w, 0, 0, w, h);
}
static int clamp(int v, int lo, int hi) { return v < lo ? lo : v > hi ? hi : v; }
static int mix(int a, int b, float t) { /* a*(1-t) + b*t per channel, alpha of a */
  int r = 0xff000000 & a;
  for (int s = 0; s < 24; s += 8)
    r |= clamp((int)(((a >> s) & 255) * (1 - t) + ((b >> s) & 255) * t), 0, 255) << s;
  return r;
}

/* ---- tags, plist, account, documents ---- */
typedef struct { long id; char name[64]; int type; } Tag;
static Tag tags[512]; static int ntags; static long nextTagId = 1000;
static char special[32][32]; static int nspecial, specialFound;
static char folder[512], token[256]; static float density = 1; static int signedUp;
typedef struct { char *s[8]; long time; int priv, feat, likes, comments, products, room; } Doc;
static Doc docs[64];

static Tag *tag_find(const char *n) {
  for (int i = 0; i < ntags; i++) if (!strcasecmp(tags[i].name, n)) return &tags[i];
  return NULL;
}
static Tag *tag_add(const char *n, int type) {
  Tag *t = tag_find(n);
  if (t || ntags == 512 || !*n) return t;
  t = &tags[ntags++]; t->id = nextTagId++; t->type = type;
  snprintf(t->name, sizeof t->name, "%s", n);
  return t;
}
static jobject tag_obj(JNIEnv *e, Tag *t) {
  jclass c = (*e)->FindClass(e, "com/valrinor/nativedata/HashTagData");
  jobject o = (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V"));
  (*e)->CallVoidMethod(e, o, (*e)->GetMethodID(e, c, "setTagId", "(J)V"), (jlong)t->id);
  (*e)->CallVoidMethod(e, o, (*e)->GetMethodID(e, c, "setTagName", "(Ljava/lang/String;)V"), (*e)->NewStringUTF(e, t->name));
  (*e)->CallVoidMethod(e, o, (*e)->GetMethodID(e, c, "setTagType", "(I)V"), t->type);
  return o;
}
static void done(JNIEnv *e, jobject cb, int ok) {
  if (cb) (*e)->CallVoidMethod(e, cb, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, cb), "onActionDone", "(Z)V"), (jboolean)ok);
}
/* string items of the JSON array under "key" in s, handed to f one by one */
static int json_strings(const char *s, const char *key, void (*f)(const char *, int), int arg) {
  char k[64], v[64]; int n = 0;
  snprintf(k, sizeof k, "\"%s\"", key);
  const char *p = strstr(s, k);
  if (!p || !(p = strchr(p + strlen(k), '['))) return 0;
  for (p++; *p && *p != ']'; p++) {
    if (*p != '"') continue;
    int i = 0;
    for (p++; *p && *p != '"'; p++) if (i < 63) v[i++] = *p;
    v[i] = 0; f(v, arg); n++;
    if (!*p) break;
  }
  return n;
}
static void seed_tag(const char *n, int type) { tag_add(n, type); }
static void seed_special(const char *n, int u) {
  for (int i = 0; i < nspecial; i++) if (!strcasecmp(special[i], n)) return;
  if (nspecial < 32) snprintf(special[nspecial++], 32, "%s", n);
}

JNIEXPORT jlong NI(HSNativePlist, nativeSyncPlist)(JNIEnv *e, jclass c, jboolean force, jobject cb) {
  char path[600]; long n = 0;
  snprintf(path, sizeof path, "%s/plist.json", folder);
  FILE *f = *folder ? fopen(path, "rb") : NULL;
  if (f) {
    fseek(f, 0, SEEK_END); long len = ftell(f); rewind(f);
    char *s = calloc(1, len + 1);
    if (fread(s, 1, len, f) == (size_t)len) {
      if (force) { ntags = 0; nspecial = 0; }
      n = json_strings(s, "hashtags", seed_tag, 0) + json_strings(s, "contestTags", seed_tag, 2);
      json_strings(s, "specialWords", seed_special, 0);
    }
    free(s); fclose(f);
  }
  done(e, cb, f != NULL);
  return n;
}
JNIEXPORT void NI(HSNativeApplication, nativeCreate)(JNIEnv *e, jobject o, jstring dir, jfloat d) {
  const char *s = (*e)->GetStringUTFChars(e, dir, 0);
  snprintf(folder, sizeof folder, "%s", s); density = d;
  (*e)->ReleaseStringUTFChars(e, dir, s);
}
JNIEXPORT void NI(HSNativeApplication, nativeDestroy)(JNIEnv *e, jobject o) { *folder = 0; }
JNIEXPORT void NI(HSNativeAccountManager, nativeOnSignedIn)(JNIEnv *e, jclass c, jstring t) {
  const char *s = t ? (*e)->GetStringUTFChars(e, t, 0) : "";
  snprintf(token, sizeof token, "%s", s);
  if (t) (*e)->ReleaseStringUTFChars(e, t, s);
}
JNIEXPORT void NI(HSNativeAccountManager, nativeOnSignedUp)(JNIEnv *e, jclass c) { signedUp = 1; }

JNIEXPORT jlong NI(HSNativeHashTag, nativeCreate)(JNIEnv *e, jobject o) {
  jfieldID f = (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "mNativePtr", "J");
  (*e)->SetLongField(e, o, f, (jlong)(size_t)tags);
  return (jlong)(size_t)tags;
}
JNIEXPORT void NI(HSNativeHashTag, nativeQueryTags)(JNIEnv *e, jobject o, jint type, jstring kw, jobject cb) {
  const char *k = kw ? (*e)->GetStringUTFChars(e, kw, 0) : "";
  int hit[512], n = 0;
  for (int i = 0; i < ntags; i++)
    if ((type < 0 || tags[i].type == type) && strcasestr(tags[i].name, k)) hit[n++] = i;
  jobjectArray a = (*e)->NewObjectArray(e, n, (*e)->FindClass(e, "com/valrinor/nativedata/HashTagData"), NULL);
  for (int i = 0; i < n; i++) (*e)->SetObjectArrayElement(e, a, i, tag_obj(e, &tags[hit[i]]));
  if (kw) (*e)->ReleaseStringUTFChars(e, kw, k);
  if (cb) (*e)->CallVoidMethod(e, cb, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, cb), "onQueryCompleted",
      "([Lcom/valrinor/nativedata/HashTagData;)V"), a);
}
JNIEXPORT void NI(HSNativeHashTag, nativeAddHashTag)(JNIEnv *e, jobject o, jstring tag, jobject cb) {
  const char *s = (*e)->GetStringUTFChars(e, tag, 0);
  specialFound = 0;
  for (int i = 0; i < nspecial; i++) if (strcasestr(s, special[i])) specialFound = 1;
  int ok = !specialFound && tag_add(s, 0) != NULL;
  (*e)->ReleaseStringUTFChars(e, tag, s);
  done(e, cb, ok);
}
JNIEXPORT jboolean NI(HSNativeHashTag, nativeIsSpecialWordFound)(JNIEnv *e, jobject o) { return specialFound; }
JNIEXPORT jobject NI(HSNativeHashTag, nativeGetHashTagData)(JNIEnv *e, jobject o, jstring n) {
  const char *s = (*e)->GetStringUTFChars(e, n, 0);
  Tag *t = tag_find(s);
  (*e)->ReleaseStringUTFChars(e, n, s);
  return t ? tag_obj(e, t) : NULL;
}
JNIEXPORT jint NI(HSNativeHashTag, nativeTagIdFromName)(JNIEnv *e, jobject o, jstring n) {
  const char *s = (*e)->GetStringUTFChars(e, n, 0);
  Tag *t = tag_find(s);
  (*e)->ReleaseStringUTFChars(e, n, s);
  return t ? (jint)t->id : -1;
}

/* a document is the slot mNativePtr names (1..64); 0 is no document */
static Doc *doc(JNIEnv *e, jobject o) {
  jlong p = (*e)->GetLongField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "mNativePtr", "J"));
  return p > 0 && p <= 64 ? &docs[p - 1] : NULL;
}
#define DOC_STR(n, i) JNIEXPORT jstring NI(HSNativeDocument, n)(JNIEnv *e, jobject o) { \
  Doc *d = doc(e, o); return d && d->s[i] ? (*e)->NewStringUTF(e, d->s[i]) : NULL; }
#define DOC_VAL(n, t, f) JNIEXPORT t NI(HSNativeDocument, n)(JNIEnv *e, jobject o) { Doc *d = doc(e, o); return d ? d->f : 0; }
DOC_STR(nativeGetId, 0) DOC_STR(nativeGetTitle, 1) DOC_STR(nativeGetDescription, 2) DOC_STR(nativeGetPreviewUrl, 3)
DOC_STR(nativeGetUserId, 4) DOC_STR(nativeGetUserName, 5) DOC_STR(nativeGetUserAvatar, 6) DOC_STR(nativeGetUserType, 7)
DOC_VAL(nativeGetModifiedTime, jlong, time) DOC_VAL(nativeIsPrivate, jboolean, priv) DOC_VAL(nativeIsFeatured, jboolean, feat)
DOC_VAL(nativeGetLikeNumber, jint, likes) DOC_VAL(nativeGetCommentNumber, jint, comments)
DOC_VAL(nativeGetProductUsedNumber, jint, products) DOC_VAL(nativeGetRoomType, jint, room)
JNIEXPORT jobjectArray NI(HSNativeDocument, nativeGetHashTags)(JNIEnv *e, jobject o) {
  return (*e)->NewObjectArray(e, 0, (*e)->FindClass(e, "com/valrinor/nativedata/HashTagData"), NULL);
}

/* mask's grey level (or its alpha where it has one) becomes the target's alpha */
JNIEXPORT jobject NI(HSUtility, nativeMergeBitmapWithMask)(JNIEnv *e, jclass c, jobject t, jobject m) {
  jclass bc = (*e)->FindClass(e, "android/graphics/Bitmap"), cc = (*e)->FindClass(e, "android/graphics/Bitmap$Config");
  jobject argb = (*e)->GetStaticObjectField(e, cc, (*e)->GetStaticFieldID(e, cc, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
  jobject out = (*e)->CallObjectMethod(e, t, (*e)->GetMethodID(e, bc, "copy",
      "(Landroid/graphics/Bitmap$Config;Z)Landroid/graphics/Bitmap;"), argb, JNI_TRUE);
  if (!m) return out;
  int w, h, mw, mh, *p = px_get(e, out, &w, &h), *q = px_get(e, m, &mw, &mh);
  for (int y = 0; y < h; y++)
    for (int x = 0; x < w; x++) {
      unsigned v = q[(y * mh / h) * mw + x * mw / w], a = v >> 24;
      if (a == 255) a = (((v >> 16) & 255) + ((v >> 8) & 255) + (v & 255)) / 3;
      p[y * w + x] = (p[y * w + x] & 0xffffff) | (a << 24);
    }
  px_set(e, out, p, w, h); free(p); free(q);
  return out;
}

/* ---- paint session: a mask painted by strokes, undo/redo of the mask ---- */
#define UNDO 16
static int *img, *wall, pw, ph, pcolor = 0xffc0a080, bright; static float opac = 0.6f;
static unsigned char *mask, *hist[UNDO]; static int hpos, hlen;
static void p_free(void) {
  free(img); free(wall); free(mask); img = wall = NULL; mask = NULL;
  for (int i = 0; i < UNDO; i++) { free(hist[i]); hist[i] = NULL; }
  hpos = hlen = 0;
}
static void p_push(void) { /* keeps the mask as it is now as the newest undo state */
  if (hpos == UNDO) { free(hist[0]); memmove(hist, hist + 1, sizeof(hist[0]) * (UNDO - 1)); hist[UNDO - 1] = NULL; hpos--; }
  for (int i = hpos; i < UNDO; i++) { free(hist[i]); hist[i] = NULL; }
  hist[hpos] = malloc(pw * ph); memcpy(hist[hpos], mask, pw * ph);
  hlen = ++hpos;
}
static void p_dot(int cx, int cy, int r, int v) {
  for (int y = clamp(cy - r, 0, ph - 1); y <= clamp(cy + r, 0, ph - 1); y++)
    for (int x = clamp(cx - r, 0, pw - 1); x <= clamp(cx + r, 0, pw - 1); x++)
      if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) mask[y * pw + x] = v;
}
static int p_near(int a, int b) {
  for (int s = 0; s < 24; s += 8) if (abs(((a >> s) & 255) - ((b >> s) & 255)) > 28) return 0;
  return 1;
}
static void p_fill(int sx, int sy, int v) { /* the region of like colour around (sx, sy) */
  if (sx < 0 || sy < 0 || sx >= pw || sy >= ph) return;
  int seed = img[sy * pw + sx], *st = malloc(sizeof(int) * pw * ph), n = 0;
  unsigned char *seen = calloc(pw, ph);
  st[n++] = sy * pw + sx; seen[sy * pw + sx] = 1;
  while (n) {
    int i = st[--n], x = i % pw, y = i / pw, nb[4] = {x > 0 ? i - 1 : -1, x < pw - 1 ? i + 1 : -1, y > 0 ? i - pw : -1, y < ph - 1 ? i + pw : -1};
    mask[i] = v;
    for (int k = 0; k < 4; k++)
      if (nb[k] >= 0 && !seen[nb[k]] && p_near(img[nb[k]], seed)) { seen[nb[k]] = 1; st[n++] = nb[k]; }
  }
  free(st); free(seen);
}
/* points come as x, y pairs in bitmap pixels */
static jboolean p_stroke(JNIEnv *e, jintArray pts, jboolean fg, int r, int fill) {
  if (!mask || !pts) return JNI_FALSE;
  int n = (*e)->GetArrayLength(e, pts) / 2, *p = (*e)->GetIntArrayElements(e, pts, 0);
  for (int i = 0; i < n; i++) {
    if (fill) { p_fill(p[2 * i], p[2 * i + 1], fg); continue; }
    int x0 = p[2 * i], y0 = p[2 * i + 1], x1 = i + 1 < n ? p[2 * i + 2] : x0, y1 = i + 1 < n ? p[2 * i + 3] : y0;
    int steps = abs(x1 - x0) > abs(y1 - y0) ? abs(x1 - x0) : abs(y1 - y0);
    for (int s = 0; s <= steps; s++)
      p_dot(x0 + (steps ? (x1 - x0) * s / steps : 0), y0 + (steps ? (y1 - y0) * s / steps : 0), r < 1 ? 1 : r, fg);
  }
  (*e)->ReleaseIntArrayElements(e, pts, p, JNI_ABORT);
  p_push();
  return JNI_TRUE;
}
#define PS(n) F(CyriLia_PaintSession, n)
JNIEXPORT jboolean PS(reset)(JNIEnv *e, jclass c) { p_free(); return JNI_TRUE; }
JNIEXPORT jboolean PS(isReady)(JNIEnv *e, jclass c) { return mask != NULL; }
JNIEXPORT jboolean PS(init)(JNIEnv *e, jclass c, jobject b) {
  p_free(); if (!b) return JNI_FALSE;
  img = px_get(e, b, &pw, &ph); mask = calloc(pw, ph); p_push();
  return JNI_TRUE;
}
static jboolean p_wall(JNIEnv *e, jobject b) {
  if (!mask || !b) return JNI_FALSE;
  int w, h, *s = px_get(e, b, &w, &h);
  free(wall); wall = malloc(sizeof(int) * pw * ph);
  for (int y = 0; y < ph; y++) for (int x = 0; x < pw; x++) wall[y * pw + x] = s[(y % h) * w + x % w];
  free(s); return JNI_TRUE;
}
JNIEXPORT jboolean PS(updateWallpaper)(JNIEnv *e, jclass c, jobject b) { return p_wall(e, b); }
JNIEXPORT jboolean PS(setImageForAutoFill)(JNIEnv *e, jclass c, jobject b) {
  if (!mask || !b) return JNI_FALSE;
  int w, h, *s = px_get(e, b, &w, &h);
  if (w == pw && h == ph) { free(img); img = s; } else free(s);
  return JNI_TRUE;
}
JNIEXPORT jboolean PS(loadPredefinedMasks)(JNIEnv *e, jclass c, jobject b) { /* none kept: mask strokes fill by colour */
  return JNI_TRUE;
}
JNIEXPORT jboolean PS(addManualScribble)(JNIEnv *e, jclass c, jintArray p, jboolean fg, jint r) { return p_stroke(e, p, fg, r, 0); }
JNIEXPORT jboolean PS(addAutoFillScribble)(JNIEnv *e, jclass c, jintArray p, jboolean fg, jint r) { return p_stroke(e, p, fg, r, 1); }
JNIEXPORT jboolean PS(addPredefinedMaskScribble)(JNIEnv *e, jclass c, jintArray p, jboolean fg) { return p_stroke(e, p, fg, 0, 1); }
JNIEXPORT jboolean PS(getPaintedImage)(JNIEnv *e, jclass c, jobject b) {
  if (!mask || !b) return JNI_FALSE;
  int *out = malloc(sizeof(int) * pw * ph);
  for (int i = 0; i < pw * ph; i++) {
    int v = img[i];
    if (mask[i]) { /* the paint keeps the photo's shading: its colour scaled by the pixel's light */
      int l = clamp((((v >> 16) & 255) * 3 + ((v >> 8) & 255) * 6 + (v & 255)) / 10 + bright, 0, 255);
      int src = wall ? wall[i] : pcolor, sh = 0xff000000;
      for (int s = 0; s < 24; s += 8) sh |= clamp(((src >> s) & 255) * (l + 64) / 192, 0, 255) << s;
      v = mix(v, sh, opac);
    }
    out[i] = v;
  }
  px_set(e, b, out, pw, ph); free(out);
  return JNI_TRUE;
}
JNIEXPORT jboolean PS(updatePaintColor)(JNIEnv *e, jclass c, jint r, jint g, jint b) {
  pcolor = 0xff000000 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
  free(wall); wall = NULL; return JNI_TRUE;
}
JNIEXPORT void PS(setBrightness)(JNIEnv *e, jclass c, jint b) { bright = b; }
JNIEXPORT void PS(setOpacity)(JNIEnv *e, jclass c, jfloat o) { opac = o > 1 ? o / 100 : o; }
JNIEXPORT jboolean PS(gotAnythingToUndo)(JNIEnv *e, jclass c) { return hpos > 1; }
JNIEXPORT jboolean PS(gotAnythingToRedo)(JNIEnv *e, jclass c) { return hpos < hlen; }
JNIEXPORT jboolean PS(undo)(JNIEnv *e, jclass c) {
  if (hpos <= 1) return JNI_FALSE;
  memcpy(mask, hist[--hpos - 1], pw * ph); return JNI_TRUE;
}
JNIEXPORT jboolean PS(redo)(JNIEnv *e, jclass c) {
  if (hpos >= hlen) return JNI_FALSE;
  memcpy(mask, hist[hpos++], pw * ph); return JNI_TRUE;
}

/* ---- conceal session: a source square copied over a target square ---- */
static int *csrc, cw, ch, cside = 40, cmode, ctrans = 2, cshape, csel = 2;
static float cx[2], cy[2];
#define CS(n) F(CyriLia_ConcealSession, n)
JNIEXPORT jint CS(getPatchMode)(JNIEnv *e, jclass c) { return cmode; }
JNIEXPORT jboolean CS(setPatchMode)(JNIEnv *e, jclass c, jint m) { if (m < 0 || m > 1) return JNI_FALSE; cmode = m; return JNI_TRUE; }
JNIEXPORT jint CS(getPatchTransferMode)(JNIEnv *e, jclass c) { return ctrans; }
JNIEXPORT jboolean CS(setPatchTransferMode)(JNIEnv *e, jclass c, jint m) { if (m < 0 || m > 2) return JNI_FALSE; ctrans = m; return JNI_TRUE; }
JNIEXPORT jboolean CS(setPatchShape)(JNIEnv *e, jclass c, jint s) { if (s < 0 || s > 1) return JNI_FALSE; cshape = s; return JNI_TRUE; }
static int c_in(int k, float x, float y) { return x >= cx[k] - cside / 2.f && x <= cx[k] + cside / 2.f && y >= cy[k] - cside / 2.f && y <= cy[k] + cside / 2.f; }
JNIEXPORT jint CS(selectPatchWithPoint)(JNIEnv *e, jclass c, jfloat x, jfloat y) {
  return csel = c_in(1, x, y) ? 1 : c_in(0, x, y) ? 0 : 2;
}
JNIEXPORT jboolean CS(selectPatch)(JNIEnv *e, jclass c, jint w) { if (w < 0 || w > 2) return JNI_FALSE; csel = w; return JNI_TRUE; }
JNIEXPORT jint CS(getSelectedPatch)(JNIEnv *e, jclass c) { return csel; }
static jboolean c_move(float x, float y) {
  if (csel > 1 || !csrc) return JNI_FALSE;
  cx[csel] = clamp((int)x, cside / 2, cw - cside / 2); cy[csel] = clamp((int)y, cside / 2, ch - cside / 2);
  return JNI_TRUE;
}
JNIEXPORT jboolean CS(moveSelectedPatchTo)(JNIEnv *e, jclass c, jfloat x, jfloat y) { return c_move(x, y); }
JNIEXPORT jboolean CS(nudgeSelectedPatch)(JNIEnv *e, jclass c, jint dx, jint dy) { return csel <= 1 && c_move(cx[csel] + dx, cy[csel] + dy); }
JNIEXPORT jfloatArray CS(getPatchCorners)(JNIEnv *e, jclass c, jint w) {
  jfloatArray a = (*e)->NewFloatArray(e, w < 0 || w > 1 ? 0 : 8);
  if (w < 0 || w > 1) return a;
  float h = cside / 2.f, v[8] = {cx[w] - h, cy[w] - h, cx[w] + h, cy[w] - h, cx[w] + h, cy[w] + h, cx[w] - h, cy[w] + h};
  (*e)->SetFloatArrayRegion(e, a, 0, 8, v);
  return a;
}
JNIEXPORT jboolean CS(init)(JNIEnv *e, jclass c, jobject b, jint side) {
  free(csrc); csrc = NULL;
  if (!b) return JNI_FALSE;
  csrc = px_get(e, b, &cw, &ch);
  cside = clamp(side, 2, cw < ch ? cw : ch);
  cx[0] = cw / 3.f; cx[1] = cw * 2 / 3.f; cy[0] = cy[1] = ch / 2.f; csel = 2;
  return JNI_TRUE;
}
JNIEXPORT jboolean CS(init3D)(JNIEnv *e, jclass c, jfloatArray m, jfloat fov, jfloatArray wall) {
  return m && wall && (*e)->GetArrayLength(e, m) == 9; /* geometry accepted; patches stay flat */
}
JNIEXPORT jboolean CS(reset)(JNIEnv *e, jclass c) { free(csrc); csrc = NULL; csel = 2; return JNI_TRUE; }
JNIEXPORT jboolean CS(updateSrcImg)(JNIEnv *e, jclass c, jobject b) {
  if (!b) return JNI_FALSE;
  free(csrc); csrc = px_get(e, b, &cw, &ch); return JNI_TRUE;
}
JNIEXPORT jboolean CS(setPatchSideSize)(JNIEnv *e, jclass c, jint s) {
  if (s < 2) return JNI_FALSE;
  cside = csrc ? clamp(s, 2, cw < ch ? cw : ch) : s;
  return JNI_TRUE;
}
JNIEXPORT jboolean CS(conceal)(JNIEnv *e, jclass c, jobject rb, jobject wb) {
  if (!rb || !wb) return JNI_FALSE;
  int w, h, *p = px_get(e, rb, &w, &h), r = cside / 2;
  int *out = malloc(sizeof(int) * w * h); memcpy(out, p, sizeof(int) * w * h);
  for (int dy = -r; dy < r; dy++)
    for (int dx = -r; dx < r; dx++) {
      int sx = (int)cx[0] + dx, sy = (int)cy[0] + dy, tx = (int)cx[1] + dx, ty = (int)cy[1] + dy;
      if (sx < 0 || sy < 0 || tx < 0 || ty < 0 || sx >= w || tx >= w || sy >= h || ty >= h) continue;
      if (cshape == 1 && dx * dx + dy * dy > r * r) continue;
      float edge = 1 - (float)(abs(dx) > abs(dy) ? abs(dx) : abs(dy)) / r; /* 1 in the middle, 0 at the rim */
      float t = ctrans == 0 ? 1 : ctrans == 1 ? clamp((int)(edge * 400), 0, 100) / 100.f : 0.5f + edge / 2;
      out[ty * w + tx] = mix(p[ty * w + tx], p[sy * w + sx], t);
    }
  px_set(e, wb, out, w, h); free(out); free(p);
  return JNI_TRUE;
}
