#!/usr/bin/env python3
"""Android build steps Maven has no plugin for here.

Unpacks the AARs that Maven copied to target/aars (classes onto target/classes, resources patched so
Debian's aapt 1 reads them), runs aapt over src/main/res and the libraries' resources (R.java for the app,
target/resources.ap_ for Robolectric), writes each library's R from its R.txt with the app's values, and
writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.renralor.bubbleringtonesetting"
# packages that get no R from a library R.txt: the app (aapt -J writes its R) and those whose R$ classes are in src/main
NO_R = {APP_PACKAGE, "com.welsalia.alipay", "com.welsalia.permission"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
r_src = os.path.join(target, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)
os.makedirs(r_src, exist_ok=True)


def patch_res(res_dir):
    for path in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    for path in glob.glob(os.path.join(res_dir, "layout*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry.startswith("META-INF/MANIFEST"):
                        continue
                    dest = os.path.join(classes, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(entry)
                    if entry.startswith("META-INF/services/") and os.path.exists(dest):
                        old = open(dest, "rb").read()
                        lines = old.splitlines() + [l for l in data.splitlines() if l not in old.splitlines()]
                        data = b"\n".join(lines) + b"\n"
                    open(dest, "wb").write(data)
        if os.path.isdir(os.path.join(out, "res")):
            patch_res(os.path.join(out, "res"))
        open(stamp, "w").close()
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    return out, package


libs = [unpack(aar) for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar")))]

symbols = os.path.join(target, "r-txt")
os.makedirs(symbols, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-S", os.path.join(root, "src/main/res")]
for out, _ in libs:
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        cmd += ["-S", res]
assets = os.path.join(root, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-F", os.path.join(target, "resources.ap_"), "-J", r_src, "--output-text-symbols", symbols]
subprocess.run(cmd, check=True)

# each library's R: its own R.txt entries with the values aapt gave the merged resources
values = {}
for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
    parts = line.split(" ", 3)
    if len(parts) == 4:
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
done = set()
for out, package in libs:
    rtxt = os.path.join(out, "R.txt")
    if package in NO_R or package in done or not os.path.exists(rtxt):
        continue
    done.add(package)
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], []).append(parts[2])
    body = []
    for rtype, names in sorted(types.items()):
        body.append("  public static final class %s {" % rtype)
        for n in names:
            java_type, value = values[(rtype, n)]
            body.append("    public static final %s %s = %s;" % (java_type, n, value))
        body.append("  }")
    path = os.path.join(r_src, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = "package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body))
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    if os.path.isdir(assets):
        f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
