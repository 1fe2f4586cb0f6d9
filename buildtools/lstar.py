"""androidx.core reads R.styleable.ColorStateListItem_android_lStar, an attr of API 31 that
fixres.py had to drop for aapt (API 29). Puts it back into each generated R (arg 1): its id goes
into the styleable array after the other android attrs, and the indexes after it move up one."""
import os, re, sys
LSTAR = 0x01010647  # android.R.attr.lStar
for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != 'R.java':
            continue
        path = os.path.join(d, f)
        text = open(path, encoding='utf-8').read()
        m = re.search(r'(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)\}', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        k = sum(1 for i in ids if i < 0x7f000000)
        ids.insert(k, LSTAR)
        text = text[:m.start()] + m.group(1) + ', '.join('0x%08x' % i for i in ids) + '}' + text[m.end():]
        text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);',
                      lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= k)) + ';', text)
        text = text.replace('public static final int ColorStateListItem_android_color',
                            'public static final int ColorStateListItem_android_lStar=%d;\n        public static final int ColorStateListItem_android_color' % k, 1)
        open(path, 'w', encoding='utf-8').write(text)
