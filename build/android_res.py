#!/usr/bin/env python3
"""Android step of the Maven build (AGP does not run here).

Unpacks the AARs that Maven copied to target/aar-files (their classes into target/classes, which is
on every class path), copies each one's res/ into target/android/lib-res, rewritten for aapt 1, runs Debian's
aapt over the app's and the libraries' resources (one R class per package, -m) and writes
Robolectric's test_config.properties. Usage: android_res.py <project dir>
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
aars = os.path.join(target, "aar")
out = os.path.join(target, "android")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"
# aapt 1 knows the API 29 framework: qualifiers past it and android attrs it lacks are dropped.
NEWER = re.compile(r"-v(3[0-9])\b")


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')

    def dedupe(match):
        seen, lines = set(), []
        for line in match.group(0).split("\n"):
            attr = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if attr and attr.group(1) in seen:
                continue
            if attr:
                seen.add(attr.group(1))
            lines.append(line)
        return "\n".join(lines)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_res(src, dst):
    os.makedirs(dst, exist_ok=True)
    for folder in sorted(os.listdir(src)):
        if NEWER.search(folder):
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, name))
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/').replace('android:lStar=', 'app:lStar=')
            with open(os.path.join(dst, folder, name), "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars():
    shutil.rmtree(aars, ignore_errors=True)
    classes = os.path.join(target, "classes")
    for name in sorted(os.listdir(os.path.join(target, "aar-files"))):
        lib_dir = os.path.join(aars, name[:-len(".aar")])
        with zipfile.ZipFile(os.path.join(target, "aar-files", name)) as aar:
            aar.extractall(lib_dir)
        libs = os.path.join(lib_dir, "libs")
        jars = [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
        for jar in [os.path.join(lib_dir, "classes.jar")] + jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as classes_jar:
                    classes_jar.extractall(classes, [n for n in classes_jar.namelist()
                                                     if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])


def main():
    unpack_aars()
    shutil.rmtree(os.path.join(out, "lib-res"), ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_args, packages = [], []
    for lib in sorted(os.listdir(aars)):
        lib_dir = os.path.join(aars, lib)
        lib_manifest = os.path.join(lib_dir, "AndroidManifest.xml")
        if os.path.exists(lib_manifest):
            with open(lib_manifest, encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(lib_dir, "res")):
            dst = os.path.join(out, "lib-res", lib)
            copy_res(os.path.join(lib_dir, "res"), dst)
            res_args += ["-S", dst]
    apk = os.path.join(out, "resources.ap_")
    subprocess.run(["aapt", "package", "-f", "-m", "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
                   + res_args + ["--auto-add-overlay", "-I", framework, "-F", apk, "-J", gen,
                                 "--extra-packages", ":".join(sorted(set(packages)))], check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                "android_custom_package=com.cylara.news\n")


main()
