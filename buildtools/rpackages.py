"""Prints, ':'-separated, every package whose R the sources (args 1, 2) or the AARs (arg 3) use."""
import os, re, sys
pkgs = set()
ref = re.compile(r'\b((?:[a-z_][a-z0-9_]*\.)+)R(?:\$[a-z]+|\.[a-z]+)?\b')
for root in sys.argv[1:3]:
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            if re.match(r'R(\$\w+)?(\.\d+)?\.java$', f):
                pkgs.add(os.path.relpath(d, root).replace(os.sep, '.'))
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            if m and re.search(r'(?<![\w.$])R(\.|\$)[a-z]', text):
                pkgs.add(m.group(1))
            for m in ref.finditer(text):
                p = m.group(1)[:-1]
                if not p.startswith(('android.', 'java.')) and p != 'android':
                    pkgs.add(p)
for d in os.listdir(sys.argv[3]) if os.path.isdir(sys.argv[3]) else []:
    man = os.path.join(sys.argv[3], d, 'AndroidManifest.xml')
    if os.path.isfile(man) and os.path.isdir(os.path.join(sys.argv[3], d, 'res')):
        m = re.search(r'package="([\w.]+)"', open(man, encoding='utf-8').read())
        if m:
            pkgs.add(m.group(1))
pkgs.discard('com.valrinor.hshomepage')
print(':'.join(sorted(pkgs)))
