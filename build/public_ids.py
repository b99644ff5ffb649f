#!/usr/bin/env python3
"""Writes res/values/public.xml into OUT_RES so that aapt gives every resource the project
defines the id that the first commit's R.java holds (the code was compiled against those ids).

Usage: public_ids.py COMMITTED_R_JAVA PASS1_R_JAVA OUT_RES
PASS1_R_JAVA is the app's R.java from a first aapt run without public ids: it tells which
resources the res folders define.
"""
import os
import re
import sys

FIELD = re.compile(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);")


def ids(path):
    found, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = FIELD.search(line)
        if m and kind != "styleable":
            found[(kind, m.group(1))] = m.group(2)
    return found


committed, defined, out = ids(sys.argv[1]), ids(sys.argv[2]), sys.argv[3]
keep = sorted(k for k in committed if k in defined)
os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    for kind, name in keep:
        if kind == "id":
            f.write('  <item type="id" name="%s"/>\n' % name)
    for kind, name in keep:
        f.write('  <public type="%s" name="%s" id="%s"/>\n' % (kind, name, committed[(kind, name)]))
    f.write("</resources>\n")
