"""Writes each AAR library's R class with only the symbols of its R.txt, taking the values from
the app's R that aapt generated (a full R per library package would make javac slow).
Usage: library_r.py <app R.java> <generated sources dir> <unpacked aar dir>..."""
import os
import re
import sys

app_r, out_dir, libraries = sys.argv[1], sys.argv[2], sys.argv[3:]
text = re.sub(r'/\*.*?\*/', '', open(app_r, encoding='utf-8').read(), flags=re.S)
values = {}
for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', text, flags=re.S):
    for java_type, name, value in re.findall(
            r'public static final (int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', body):
        values[(kind, name)] = (java_type, ' '.join(value.split()))

for library in libraries:
    manifest = open(os.path.join(library, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    classes = {}
    for line in open(os.path.join(library, 'R.txt'), encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in values:
            classes.setdefault(parts[1], {})[parts[2]] = values[(parts[1], parts[2])]
    target = os.path.join(out_dir, *package.split('.'))
    os.makedirs(target, exist_ok=True)
    with open(os.path.join(target, 'R.java'), 'w', encoding='utf-8') as r:
        r.write('package %s;\n\npublic final class R {\n' % package)
        for kind, fields in sorted(classes.items()):
            r.write('  public static final class %s {\n' % kind)
            for name, (java_type, value) in sorted(fields.items()):
                r.write('    public static final %s %s = %s;\n' % (java_type, name, value))
            r.write('  }\n')
        r.write('}\n')
