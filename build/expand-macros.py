"""Replaces each <macro> resource of an unzipped AAR's res folder by its value where it is used:
Debian's aapt2 predates the macro resource type (API 31) that Material Components uses."""
import glob
import re
import sys

files = glob.glob(sys.argv[1] + "/**/*.xml", recursive=True)
macros = {}
for name in files:
    with open(name) as f:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
for name in files if macros else []:
    with open(name) as f:
        text = f.read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    while "@macro/" in new:
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
    if new != text:
        with open(name, "w") as f:
            f.write(new)
