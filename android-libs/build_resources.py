#!/usr/bin/env python3
"""Turns the unpacked AARs into what a plain Maven build can use.

Run by this module's pom after the AARs are copied into target/aar-files:
- every AAR's classes.jar (and libs/*.jar) is unpacked into target/classes, so the
  module's jar carries them onto the app's class path;
- a copy of every AAR's res/ is rewritten for Debian's aapt v1 (see shared notes in the
  README), then aapt compiles the app's res with them into R.java for the app package and
  every library package (target/generated-sources/r) and into the resource APK that
  Robolectric reads (target/resources.ap_);
- com/android/tools/test_config.properties tells Robolectric where those are.
"""
import os, re, shutil, subprocess, sys, zipfile

module = os.path.dirname(os.path.abspath(__file__))
project = os.path.dirname(module)
target = os.path.join(module, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(project, "src", "main", "res")
HIGH_API = re.compile(r"-v(\d+)(-|$)")


def high_api(folder):
    m = HIGH_API.search(folder)
    return m is not None and int(m.group(1)) >= 30


def fix_styleables(text):
    def one(m):
        seen = set()
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            return a.group(0)
        return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", attr, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", one, text, flags=re.S)


def copy_res(src, dst):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values") and not high_api(folder):
            for f in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, f), encoding="utf-8") as fh:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', fh.read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        if high_api(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            with open(s, encoding="utf-8") as fh:
                text = fh.read()
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = fix_styleables(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(d, "w", encoding="utf-8") as fh:
                fh.write(text)


def lstar_apk():
    """android:lStar (API 31) is not in Debian's API 29 framework-res.apk; this gives it its API 35 id."""
    d = os.path.join(target, "lstar")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, "res", "values", "public.xml"), "w") as f:
        f.write('<resources><attr name="lStar" format="float"/>'
                '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    apk = os.path.join(d, "lstar.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-I", framework, "-F", apk], check=True)
    return apk


def newest(*paths):
    times = [0.0]
    for path in paths:
        for d, _, files in os.walk(path):
            times += [os.path.getmtime(os.path.join(d, f)) for f in files]
        if os.path.isfile(path):
            times.append(os.path.getmtime(path))
    return max(times)


def main():
    stamp = os.path.join(target, "resources.stamp")
    inputs = newest(app_res, manifest, os.path.join(target, "aar-files"), os.path.abspath(__file__))
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= inputs:
        return 0
    shutil.rmtree(res_out, ignore_errors=True)
    shutil.rmtree(aars, ignore_errors=True)
    files = os.path.join(target, "aar-files")
    for f in os.listdir(files):
        with zipfile.ZipFile(os.path.join(files, f)) as z:
            z.extractall(os.path.join(aars, f[:-len(".aar")]))
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aars)):
        aar = os.path.join(aars, name)
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith((".class", ".kotlin_module")) and not os.path.exists(os.path.join(classes, entry)):
                            z.extract(entry, classes)
        with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            copy_res(os.path.join(aar, "res"), os.path.join(res_out, name))
            res_dirs.append(os.path.join(res_out, name))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", manifest, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", framework, "-I", lstar_apk(), "-J", gen, "-F", apk,
            "--extra-packages", ":".join(sorted(set(packages)))]
    run = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
    # aapt warns once per use of lStar that the id lies past framework-res's attrs; it is meant
    sys.stderr.write("".join(l for l in run.stderr.splitlines(True) if "0x01010647" not in l))
    if run.returncode:
        return run.returncode
    tools = os.path.join(classes, "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                "android_custom_package=translator.voice.language.translate.speak\n")
    open(stamp, "w").close()


if __name__ == "__main__":
    sys.exit(main())
