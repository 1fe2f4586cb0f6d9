"""Writes public.xml pinning each resource that aapt links (R.txt, arg 2) to the id that the first
commit's R pieces (R.java, R$type.java under arg 1) give it."""
import os, re, sys
pinned = {}
field = re.compile(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        m = re.match(r'R(\$(\w+))?(\.\d+)?\.java$', f)
        if not m:
            continue
        text = open(os.path.join(d, f), encoding='utf-8').read()
        if m.group(2):
            parts = [(m.group(2), text)]
        else:
            parts = re.findall(r'class (\w+)\s*\{(.*?)\}', text, re.S)
        for typ, body in parts:
            if typ == 'styleable':
                continue
            for name, value in field.findall(body):
                pinned[(typ, name)] = int(value, 0)
linked = set()
for line in open(sys.argv[2]):
    p = line.split()
    if len(p) >= 4 and p[0] == 'int' and p[1] != 'styleable':
        linked.add((p[1], p[2]))
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (typ, name), value in sorted(pinned.items(), key=lambda kv: kv[1]):
    # aapt1 wants attr as type 0x01, which the first commit gave to anim: those two stay unpinned, and so do styles, whose dotted names R.txt does not keep
    if (typ, name) in linked and value >> 24 == 0x7f and (value >> 16) & 0xff != 1 and typ not in ('attr', 'style'):
        if typ == 'id':  # an id that only a layout's @+id names is not yet defined for aapt1 here
            print(f'  <item type="id" name="{name}"/>')
        print(f'  <public type="{typ}" name="{name}" id="0x{value:08x}"/>')
print('</resources>')
