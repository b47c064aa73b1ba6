#!/usr/bin/env python3
"""Usage: resources.py TARGET SOURCES. Unpacks the AARs that Maven copied to TARGET/aars: each
classes.jar into TARGET/classes (the class path), each res/ and manifest into TARGET/aar/NAME.
Then Debian's aapt writes R for the app and each AAR's package into SOURCES, and the resource
package that Robolectric loads into TARGET/app.ap_. Debian's aapt is older than these
libraries, so their values are rewritten into forms it reads: <id> tags become <item type="id">,
macros are expanded where they are used, android: attributes lose a format they redeclare,
android:lStar (API 31) gives way to the library's own lStar, an id is declared where it is used,
a dimension in percent is marked as a fraction, and folders for APIs above its framework (29)
are left out."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

target, sources = sys.argv[1:3]
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
    if os.path.isdir(out):
        continue
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "AndroidManifest.xml" or name.startswith("res/"):
                z.extract(name, out)
            elif name == "classes.jar":
                zipfile.ZipFile(io.BytesIO(z.read(name))).extractall(os.path.join(target, "classes"))
    for folder in glob.glob(os.path.join(out, "res", "*-v*")):
        api = re.fullmatch(r".*-v(\d+)", folder)
        if api and int(api.group(1)) > 29:
            shutil.rmtree(folder)
    files = glob.glob(os.path.join(out, "res", "**", "*.xml"), recursive=True)
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[name] = value
    for f in files:
        text = open(f).read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", fixed)
        while "@macro/" in fixed:
            fixed = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], fixed)
        fixed = fixed.replace('<attr name="android:lStar"/>', "")
        fixed = fixed.replace('"@id/', '"@+id/')
        fixed = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', fixed)
        fixed = re.sub(r'<attr format="[^"]+" name="(android:\w+)"', r'<attr name="\1"', fixed)
        if fixed != text:
            open(f, "w").write(fixed)
aars = sorted(glob.glob(os.path.join(target, "aar", "*")))
packages = []
for aar in aars:
    manifest = open(os.path.join(aar, "AndroidManifest.xml")).read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
# The clock plug-in reads its resources through its library's R.
packages.append("com.android.systemui.customization.clocks")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
for aar in aars:
    if os.path.isdir(os.path.join(aar, "res")):
        command += ["-S", os.path.join(aar, "res")]
command += ["-I", FRAMEWORK, "-J", sources, "-F", os.path.join(target, "app.ap_"),
            "--custom-package", "com.android.wallpaper", "--extra-packages", ":".join(packages)]
subprocess.run(command, check=True)
for r in glob.glob(os.path.join(sources, "**", "R.java"), recursive=True):
    text = open(r).read()
    fixed = re.sub(r"(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\w+);)",
                   r"\1 public static final int ColorStateListItem_android_lStar = \2;", text)
    if fixed != text:
        open(r, "w").write(fixed)
