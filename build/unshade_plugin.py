#!/usr/bin/env python3
"""Makes a Kotlin compiler plugin jar built for kotlin-compiler-embeddable usable by the Maven
plugin's kotlin-compiler: the embeddable compiler moves IntelliJ's classes under
org.jetbrains.kotlin.com.intellij, so the class names in each class file's constant pool are moved
back to com.intellij. Usage: unshade_plugin.py <plugin jar> <output jar>
"""
import os, struct, sys, zipfile

SHADED, PLAIN = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
SHADED_DOTS, PLAIN_DOTS = b"org.jetbrains.kotlin.com.intellij.", b"com.intellij."
# constant pool entry sizes after the tag byte, by tag; 1 (Utf8) is length-prefixed
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def unshade(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].replace(SHADED, PLAIN).replace(SHADED_DOTS, PLAIN_DOTS)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


source, target = sys.argv[1], sys.argv[2]
os.makedirs(os.path.dirname(target), exist_ok=True)
with zipfile.ZipFile(source) as jar, zipfile.ZipFile(target, "w", zipfile.ZIP_DEFLATED) as result:
    for entry in jar.infolist():
        data = jar.read(entry)
        result.writestr(entry, unshade(data) if entry.filename.endswith(".class") else data)
