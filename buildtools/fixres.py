"""Rewrites an unpacked AAR's res (arg 1) into what Debian's aapt (API 29) reads: <id name> becomes
<item type="id">, android:lStar (API 31) is dropped, layouts may name an id first with @id,
android: attrs get no format of their own, and an attr named twice in one
declare-styleable is kept once."""
import os, re, shutil, sys
# The support library 28.0.0 AARs hold the same resources androidx carries (attrs clash with
# aapt): their res is emptied, their R (still generated, same names) points into androidx's.
man = os.path.join(sys.argv[1], '..', 'AndroidManifest.xml')
if os.path.isfile(man) and re.search(r'package="android\.(support|arch)\.', open(man, encoding='utf-8').read()):
    shutil.rmtree(sys.argv[1]); os.mkdir(sys.argv[1])
for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(d, f)
        text = orig = open(path, encoding='utf-8').read()
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        if os.path.basename(d).startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        if os.path.basename(d).startswith('values'):
            text = re.sub(r'<id name="([^"]*)"\s*(/>|></id>)', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)

            def dedupe(m):
                seen = set()

                def one(a):
                    if a.group(1) in seen:
                        return ''
                    seen.add(a.group(1))
                    return a.group(0)
                return re.sub(r'\s*<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
        if text != orig:
            open(path, 'w', encoding='utf-8').write(text)
