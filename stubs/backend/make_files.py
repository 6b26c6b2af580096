# Makes stubs/backend/files/ for the stand-in for the app's backend (which can't be had here):
# a small PNG (a solid shape) for every /files/*.png that data/content.json names, and the font
# files it names, copied from the DejaVu fonts this machine has (Debian package fonts-dejavu-core).
# Run: python3 stubs/backend/make_files.py
import hashlib, json, os, shutil, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, "files")
DEJAVU = "/usr/share/fonts/truetype/dejavu/"
FONTS = {  # file name the data uses -> font the machine has
    "mono-regular.ttf": "DejaVuSansMono.ttf",
    "mono-bold.ttf": "DejaVuSansMono-Bold.ttf",
    "serif-regular.ttf": "DejaVuSerif.ttf",
    "serif-italic.ttf": "DejaVuSerif-Italic.ttf",
    "yarin-regular.ttf": "DejaVuSansMono-Oblique.ttf",
    "rainbow.ttf": "DejaVuSerif-Bold.ttf",
    "neon.ttf": "DejaVuSerifCondensed-Bold.ttf",
    "candy.ttf": "DejaVuSerif-BoldItalic.ttf",
}


def png(path, w, h, pixel):
    rows = b"".join(b"\0" + b"".join(pixel(x, y) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def shape_png(name):
    d = hashlib.md5(name.encode()).digest()
    colour = bytes(d[:3]) + b"\xff"
    if name.endswith("-bw.png"):
        g = sum(d[:3]) // 3
        colour = bytes([g, g, g, 255])
    w = h = 256 if name.startswith("item-") and not name.endswith("-preview.png") else 128
    if name.startswith(("font-", "color-")):
        w, h = 256, 64
    kind = d[3] % 3
    def pixel(x, y):
        u, v = (x - w / 2) / (w / 2), (y - h / 2) / (h / 2)
        inside = [u * u + v * v < 0.64, abs(u) < 0.7 and abs(v) < 0.7, abs(u) + abs(v) < 0.8][kind]
        return colour if inside else b"\0\0\0\0"
    png(os.path.join(OUT, name), w, h, pixel)


def urls(node):
    if isinstance(node, dict):
        for v in node.values():
            yield from urls(v)
    elif isinstance(node, list):
        for v in node:
            yield from urls(v)
    elif isinstance(node, str) and node.startswith("/files/"):
        yield node[len("/files/"):]


os.makedirs(OUT, exist_ok=True)
with open(os.path.join(HERE, "data", "content.json"), encoding="utf-8") as f:
    names = sorted(set(urls(json.load(f))))
for name in names:
    if name.endswith(".png"):
        shape_png(name)
    else:
        shutil.copyfile(DEJAVU + FONTS[name], os.path.join(OUT, name))
shutil.copyfile("/usr/share/doc/fonts-dejavu-core/copyright", os.path.join(OUT, "DEJAVU-COPYRIGHT.txt"))
print(len(names), "files in", OUT)
