#!/usr/bin/env python3
"""What Jetifier does for a library built on the old support library (JiaoZi 6.x): rewrites the
android/support/v7/app/ and /view/ class names in the given .class files to their androidx names,
the one AppCompat the app has. Usage: jetify.py FILE.class..."""
import struct
import sys

MAP = [(b"android/support/v7/app/", b"androidx/appcompat/app/"),
       (b"android/support/v7/view/", b"androidx/appcompat/view/")]
# constant pool entry sizes after the tag byte, by tag (1, UTF-8 text, has its own length)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

for path in sys.argv[1:]:
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    open(path, "wb").write(b"".join(out))
