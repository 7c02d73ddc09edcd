#!/usr/bin/env python3
"""Rewrites excluded-sources.txt as the list of sources that do not compile yet.

Starting from every source of src/main/java and stubs (pieces A.2.java and the like aside), it compiles
what is left, Kotlin first (kotlinc, reading the Java sources), then Java (javac, with the Kotlin classes),
drops each file that has an error, and repeats until both compile clean: a file stays in only when it
and everything it references compile.
Run from the project root after `mvn -q -B test-compile` and `bash build/full-compile.sh OUT`
(it takes OUT/cp.txt and OUT/aar-classes from there): python3 build/shrink-exclusions.py OUT
"""
import os, re, subprocess, sys, shutil

OUT = sys.argv[1] if len(sys.argv) > 1 else '/tmp/full'
KOTLIN = '1.9.24'
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
KOTLINC_CP = ':'.join([
    f'{M2}/kotlin/kotlin-compiler-embeddable/{KOTLIN}/kotlin-compiler-embeddable-{KOTLIN}.jar',
    f'{M2}/kotlin/kotlin-stdlib/{KOTLIN}/kotlin-stdlib-{KOTLIN}.jar',
    f'{M2}/kotlin/kotlin-script-runtime/{KOTLIN}/kotlin-script-runtime-{KOTLIN}.jar',
    f'{M2}/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'{M2}/kotlin/kotlin-daemon-embeddable/{KOTLIN}/kotlin-daemon-embeddable-{KOTLIN}.jar',
    f'{M2}/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    f'{M2}/annotations/13.0/annotations-13.0.jar'])
PARCELIZE = f'{M2}/kotlin/kotlin-parcelize-compiler/{KOTLIN}/kotlin-parcelize-compiler-{KOTLIN}.jar'
CP = open(f'{OUT}/cp.txt').read().strip() + f':{OUT}/aar-classes'
R_DIR = 'target/generated-sources/r'
LOMBOK = os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar')
PIECE = re.compile(r'\.\d+\.(java|kt)$')


def sources():
    out = []
    for root in ('src/main/java', 'stubs'):
        for d, _, fs in os.walk(root):
            out += [os.path.join(d, f) for f in fs if f.endswith(('.java', '.kt')) and not PIECE.search(f)]
    return sorted(out)


def class_index(files):
    """fully qualified top-level class name -> file"""
    idx = {}
    for f in files:
        text = open(f, encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = m.group(1) + '.' if m else ''
        for n in set(re.findall(r'^(?:[\w@ ]*\s)?(?:class|interface|enum|object)\s+(\w+)', text, re.M)):
            idx.setdefault(pkg + n, f)
    return idx


R_FILES = [os.path.join(d, f) for d, _, fs in os.walk(R_DIR) for f in fs if f.endswith('.java')]


def kotlin(included, idx):
    kt = [f for f in included if f.endswith('.kt')]
    if not kt:
        return set(), None
    out = f'{OUT}/shrink-kt'
    shutil.rmtree(out, ignore_errors=True)
    with open(f'{OUT}/shrink-kt.args', 'w') as fh:
        fh.write('\n'.join(sorted(included) + R_FILES))
    p = subprocess.run(['java', '-Xmx10g', '-cp', KOTLINC_CP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-jvm-target', '17', f'-Xplugin={PARCELIZE}',
                        '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:ignore', '-cp', CP, '-d', out, f'@{OUT}/shrink-kt.args'],
                       capture_output=True, text=True)
    log = p.stdout + p.stderr
    bad = set()
    for m in re.finditer(r'^(\S+\.(?:kt|java)):\d+:\d+: error', log, re.M):
        bad.add(m.group(1))
    for m in re.finditer(r'^\s+class ([\w.$]+), unresolved supertypes', log, re.M):
        name = m.group(1)
        while name and name not in idx:
            name = name.rpartition('.')[0]
        if name:
            bad.add(idx[name])
    bad &= set(included)
    if p.returncode != 0 and not bad:
        sys.stderr.write(log[-3000:])
        bad = set(kt)
    return bad, (out if p.returncode == 0 else None)


def java(included, ktout):
    jf = [f for f in included if f.endswith('.java')]
    out = f'{OUT}/shrink-java'
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(f'{OUT}/shrink-java.args', 'w') as fh:
        fh.write('\n'.join(jf + R_FILES))
    cp = CP + (':' + ktout if ktout else '')
    p = subprocess.run(['javac', '-J-Xmx12g', '-Xmaxerrs', '1000000', '-nowarn', '-encoding', 'UTF-8',
                        '-processorpath', LOMBOK, '-cp', cp, '-d', out, f'@{OUT}/shrink-java.args'],
                       capture_output=True, text=True)
    log = p.stdout + p.stderr
    bad = {m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', log, re.M)} & set(jf)
    if p.returncode != 0 and not bad:
        sys.stderr.write(log[-3000:])
        raise SystemExit('javac failed with no file named')
    return bad


def main():
    files = sources()
    idx = class_index(files)
    included = set(files)
    n = 0
    while True:
        n += 1
        while True:
            bad, ktout = kotlin(included, idx)
            print(f'round {n}: kotlinc drops {len(bad)}', flush=True)
            included -= bad
            if not bad:
                break
        bad = java(included, ktout)
        print(f'round {n}: javac drops {len(bad)}; {len(included) - len(bad)} left', flush=True)
        included -= bad
        if not bad:
            break
    write(sorted(set(files) - included))
    # Last, the build itself: the Kotlin plugin inside Maven refuses a few files that kotlinc takes.
    while True:
        p = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
        bad = {STAGED.get(m.group(1), '') + m.group(2)
               for m in re.finditer(r'^\[ERROR\] \S*?/target/staged-src/(main|stubs)/(\S+?\.(?:kt|java))', p.stdout, re.M)}
        print(f'maven compile drops {len(bad)}', flush=True)
        if not bad:
            if p.returncode != 0:
                sys.stderr.write(p.stdout[-3000:])
                raise SystemExit('maven compile failed with no file named')
            break
        included -= bad
        write(sorted(set(files) - included))
    print(f'{len(included)} sources compile; {len(set(files) - included)} excluded')


STAGED = {'main': 'src/main/java/', 'stubs': 'stubs/'}


def write(excluded):
    with open('excluded-sources.txt', 'w') as fh:
        fh.write(''.join(f + '\n' for f in excluded))


main()
